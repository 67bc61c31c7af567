/*
 * Shows the clock dialog from UserFragment. It inflates dialog_clock into a plain Dialog, widens
 * the window, clears its background, shows it, and then attaches a ClickDispatcher holding the
 * dialog to btn_dismiss.
 */
package com.jallenia.clear.ui.fragment

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.ralterix.android.tools.netlib.ClickDispatcher
import com.csxx.cleanmaster.R

class UserFragmentClockDialogAction(private val fragment: UserFragment) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        val wxDialog = LayoutInflater.from(context).inflate(R.layout.dialog_clock, null)
        val okTV = wxDialog.findViewById<View>(R.id.btn_dismiss)
        val dialog = Dialog(context)
        dialog.setContentView(wxDialog);
        val window = dialog.window
        // Width is 90% of the screen width, truncated by toInt; e.g. 1080 gives 972.
        val lp = window!!.attributes;
        lp.width = (screen.ScreenUtils.getScreenWidth() * 0.9f).toInt()
        // The changed attributes must be assigned back to the window for the new width to take
        // effect.
        dialog.window!!.attributes = lp
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
        // The click listener is set after show(), and ClickDispatcher receives this dialog
        // together with the value 7.
        okTV.setOnClickListener(ClickDispatcher(dialog, 7))
    }
}

package com.google.android.material.datepicker

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.csxx.cleanmaster.R
import com.jallenia.clear.dialog.RequestPermissionDialogFragment
import com.jallenia.clear.ui.fragment.DepthFileFragment
import com.jallenia.clear.ui.fragment.DestroyVideoFragment

/**
 * Click listener dispatched on kind: 7 opens the date filter of DepthFileFragment, 8 the date
 * filter of DestroyVideoFragment (its entries go to the fragment's onClick), anything else is the
 * agree button of the notification permission dialog, which opens this app's notification
 * settings and closes the dialog.
 */
class d(private val kind: Int, private val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            7 -> (target as DepthFileFragment).showFilterPopup(view)
            8 -> {
                val fragment = target as DestroyVideoFragment
                val content = LayoutInflater.from(view.context).inflate(R.layout.depth_popup_window_layout, null, false)
                val width = (145 * view.resources.displayMetrics.density).toInt()
                val popup = PopupWindow(content, width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
                for (id in intArrayOf(
                    R.id.popup_but_depth_all, R.id.popup_but_depth_seven, R.id.popup_but_depth_day,
                    R.id.popup_but_depth_month, R.id.popup_but_depth_month_up
                )) {
                    content.findViewById<View>(id)?.setOnClickListener {
                        fragment.onClick(it)
                        popup.dismiss()
                    }
                }
                popup.isOutsideTouchable = true
                popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popup.showAsDropDown(view, 0, 0, Gravity.CENTER)
            }
            else -> {
                val fragment = target as RequestPermissionDialogFragment
                val context = fragment.requireContext()
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                } else {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
                }
                context.startActivity(intent)
                fragment.dismiss()
            }
        }
    }
}

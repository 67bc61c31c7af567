/*
 * Handles message 1 by refreshing DestroyImageFragment's adapter. When the fragment is attached to
 * an active DestroyFileActivity, it also updates the fragment's view state, shows llView, hides
 * the loading view and passes 0 and the count of allFiles to updateTabSize.
 */
package app.clear.handlers

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.view.View
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.jallenia.clear.ui.fragment.DestroyImageFragment
import kotlinx.coroutines.isActive

/** Handler Callback – notifies display when data available */
class DestroyHandlerCallback(private val fragment: DestroyImageFragment) : Handler.Callback {

    @SuppressLint("NotifyDataSetChanged")
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            fragment.adapter?.notifyDataSetChanged()
            if (fragment.isAdded && fragment.activity != null && (fragment.activity as DestroyFileActivity).isActive) {
                fragment.updateViewState()
                (fragment.requireActivity() as DestroyFileActivity).binding.llView.visibility = View.VISIBLE
                (fragment.requireActivity() as DestroyFileActivity).binding.flLoading.visibility = View.GONE
                (fragment.requireActivity() as DestroyFileActivity).updateTabSize(0, fragment.allFiles.size)
            }
        }
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage still
        // runs.
        return false
    }
}

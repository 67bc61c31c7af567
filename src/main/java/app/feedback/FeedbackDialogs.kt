/*
 * Builds and shows the close-feedback dialog and the suggestion dialog it can lead to. Any of tv1
 * to tv7 closes the first dialog and runs the callback. tv_suggestion swaps it for a
 * bottom-anchored dialog whose close and submit buttons both dismiss it and run the same callback.
 * While the user types there, TextCounterWatcher counts down in tv_tip and
 * KeyboardVisibilityListener moves tv_tip above the keyboard through applyBottomMargin.
 */
package app.feedback

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.csxx.cleanmaster.R

/**
 * The view's layout params must be RelativeLayout.LayoutParams or the cast throws. Assigning them
 * back makes the view request a new layout, so the margin change shows up.
 */
fun applyBottomMargin(keyboardShown: Boolean, view: TextView, keyboardHeightPx: Int) {
    if (keyboardShown) {
        val params = view.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = keyboardHeightPx
        view.layoutParams = params
    } else {
        val params = view.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = 0
        view.layoutParams = params
    }
}

fun showFeedbackDialog(activity: Activity, callback: () -> Unit) {
    val feedCloseDialog = Dialog(activity, R.style.FeedCloseDialogStyle)
    // 1. 加载弹窗布局
    val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_close_feed, null)
    // 2. 得到布局中的组件并设置相应事件
    view.findViewById<TextView>(R.id.tv1).run {
        // The dialog is dismissed before the callback runs, so the callback never sees this dialog
        // still showing.
        setOnClickListener { _ ->
            feedCloseDialog.dismiss()
            callback.invoke()
        }
    }

    // tv2 ~ tv7 都转发为 tv1 的点击
    view.findViewById<TextView>(R.id.tv2).run {
        // This goes through tv1's listener, so all seven options share its dismiss-then-callback
        // behaviour. Here view is the inflated layout from the outer scope, not the clicked view.
        setOnClickListener { view.findViewById<TextView>(R.id.tv1).performClick() }
    }

    view.findViewById<TextView>(R.id.tv3).run {
        setOnClickListener { view.findViewById<TextView>(R.id.tv1).performClick() }
    }

    view.findViewById<TextView>(R.id.tv4).run {
        setOnClickListener { view.findViewById<TextView>(R.id.tv1).performClick() }
    }

    view.findViewById<TextView>(R.id.tv5).run {
        setOnClickListener { view.findViewById<TextView>(R.id.tv1).performClick() }
    }

    view.findViewById<TextView>(R.id.tv6).run {
        setOnClickListener { view.findViewById<TextView>(R.id.tv1).performClick() }
    }

    view.findViewById<TextView>(R.id.tv7).run {
        setOnClickListener { view.findViewById<TextView>(R.id.tv1).performClick() }
    }

    view.findViewById<TextView>(R.id.tv_suggestion).run {
        setOnClickListener {
            feedCloseDialog.dismiss()
            // The first dialog is already dismissed here, so the callback runs only when the
            // suggestion dialog is closed or submitted.
            val suggestionCallback = CallbackFunction(callback)
            val suggestionDialog = Dialog(activity, R.style.FeedSuggestionDialogStyle)
            val viewSuggestion: View =
                LayoutInflater.from(activity).inflate(R.layout.dialog_other_suggestion, null)
            val iv_close = viewSuggestion.findViewById<View>(R.id.iv_close)
            val tv_submit = viewSuggestion.findViewById<View>(R.id.tv_submit)
            val edittext = viewSuggestion.findViewById<EditText>(R.id.et)
            val tv_tip = viewSuggestion.findViewById<TextView>(R.id.tv_tip)
            iv_close.setOnClickListener {
                suggestionDialog.dismiss()
                suggestionCallback.invoke()
            }
            tv_submit.setOnClickListener {
                suggestionDialog.dismiss()
                suggestionCallback.invoke()
            }
            // Counts down the characters left out of 50 in tv_tip after each edit.
            edittext.addTextChangedListener(TextCounterWatcher(tv_tip))
            suggestionDialog.setContentView(viewSuggestion)
            val dialogWindow = suggestionDialog.window
            // Dialog.window is nullable, and sizing is skipped when it is null. The edited
            // attributes are assigned back so the full-width, bottom-anchored layout takes effect.
            if (null != dialogWindow) {
                val lp = dialogWindow.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.BOTTOM
                dialogWindow.attributes = lp
            }
            // 监听键盘弹出和隐藏事件
            viewSuggestion.viewTreeObserver.addOnGlobalLayoutListener(
                KeyboardVisibilityListener(tv_tip, viewSuggestion)
            )

            // Back press or an outside touch cancels this dialog without running the callback.
            suggestionDialog.setCanceledOnTouchOutside(true)
            suggestionDialog.setCancelable(true)
            suggestionDialog.show()
        }
    }
    
    // The content is set before the window is sized. Unlike the suggestion dialog, no gravity is
    // set here.
    feedCloseDialog.setContentView(view)
    val dialogWindow = feedCloseDialog.window
    if (null != dialogWindow) {
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
    }
    // Back press or an outside touch dismisses this dialog without running the callback.
    feedCloseDialog.setCanceledOnTouchOutside(true)
    feedCloseDialog.setCancelable(true)
    feedCloseDialog.show()
}

/*
 * Provides a full-screen, transparent, title-less DialogFragment base that inflates its layout
 * from a resource id. After recreation it falls back to the id kept in the fragment arguments.
 * When the view exists, it styles the status bar, then calls onViewCreatedCallback and afterwards
 * the onViewReady hook that subclasses override. The show and dismiss overrides commit and dismiss
 * while allowing state loss. The dismissing flag is set true by each show variant and false by
 * dismiss.
 */
package com.jallenia.clear.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.Field

/**
 * Description: 全屏对话框基类
 */
open class QQClearDialog : DialogFragment {
    var dismissing = false
    var rootView: View? = null
    open fun onViewReady(viewLayout: View) {}
    val useDefaultAnimation = true

    var onViewCreatedCallback: ((View,QQClearDialog) -> Unit)?=null  // 视图创建后的回调

    var layoutResId = 0

    constructor()

    constructor(layoutResId:Int) {
        this.layoutResId=layoutResId
    }






    /**
     * Only this constructor saves the layout id in the arguments, which onCreateView reads when
     * layoutResId is 0 after recreation.
     */
    constructor(layoutResId: Int, onViewCreatedCallback: ((View,QQClearDialog) -> Unit)) {
        this.onViewCreatedCallback = onViewCreatedCallback

        this.layoutResId = layoutResId
        this.arguments = Bundle().apply {
            this.putInt("ID_LAYOUT_SAVE_KEY", layoutResId)
        }
    }
    /**
     * Every dismiss goes through dismissAllowingStateLoss, so it does not throw after the host's
     * state has been saved.
     */
    final override fun dismiss() {
        dismissing = false
        dismissAllowingStateLoss()
    }

    final override fun dismissAllowingStateLoss() {
        dismissing = false
        super.dismissAllowingStateLoss()
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, R.style.Dialog_FullScreen)
    }

    final override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(bundle)
        // Key code 4 is KEYCODE_BACK. Back dismisses only when the dialog is cancelable; other
        // keys are left to default handling.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { di, i, keyEvent -> if (i != 4 || !isCancelable) {
            return@OnKeyListener false
        }
            dismiss()
            return@OnKeyListener true
        })
        return dialog
    }



    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // The base call gives a view only if a content layout was passed to Fragment, so normally
        // the layout is inflated here. If no id is found, null is returned and onViewCreated is
        // not called.
        rootView = super.onCreateView(inflater, group, bundle)
        // 备用兜底
        if (rootView == null) {
            // 兼容重建后layoutId丢失
            if (layoutResId == 0) {
                val input = super.getArguments()?.getInt("ID_LAYOUT_SAVE_KEY", 0)
                if (input != null)
                    layoutResId = input
            }

            rootView = if (layoutResId != 0) {
                inflater.inflate(layoutResId, group, false)
            } else {
                null
            }
        }
        return rootView
    }

    final override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {

            val window: Window? = dialog.window
            if (window != null) {
                window.decorView.setPadding(0, 0, 0, 0)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val layoutParams: WindowManager.LayoutParams? = dialog.window?.attributes
                // -1 is MATCH_PARENT and 48 is Gravity.TOP, so the window fills the screen from
                // the top. useDefaultAnimation is fixed at true, so the input-method animation is
                // always used.
                layoutParams?.width = -1
                layoutParams?.height = -1
                layoutParams?.gravity = 48
                layoutParams?.windowAnimations = if (useDefaultAnimation) android.R.style.Animation_InputMethod else -1
                dialog.window?.attributes = layoutParams
            }
        }
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarColorInt(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        immersionBar.init()

        // rootView is non-null here because onViewCreated only runs after onCreateView returned a
        // view. The callback runs before onViewReady.
        onViewCreatedCallback?.invoke(this@QQClearDialog.rootView!!,this)  // 触发回调

        onViewReady(this@QQClearDialog.rootView!!)
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // Sets the same private flags that DialogFragment.show sets, through reflection; if a
        // field is missing, the error is printed and showing continues. The add is then committed
        // allowing state loss, so it is applied later rather than right away.
        dismissing = true

        try {
            val declaredField: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            declaredField.setAccessible(true)
            declaredField.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e2: IllegalAccessException) {
            e2.printStackTrace()
        }


        try {
            val declaredField: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            declaredField.setAccessible(true)
            declaredField.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e2: IllegalAccessException) {
            e2.printStackTrace()
        }
        val fragmentTransactionBeginTransaction = manager.beginTransaction()
        fragmentTransactionBeginTransaction.add(this, tag)
        fragmentTransactionBeginTransaction.commitAllowingStateLoss()
    }

    /**
     * Sets the flag and then delegates; the base showNow applies the transaction right away.
     */
    final override fun showNow(manager: FragmentManager, tag: String?) {
        dismissing = true
        super.showNow(manager, tag)
    }



    final override fun show(transaction: FragmentTransaction, tag: String?): Int {
        dismissing = true
        return super.show(transaction, tag)
    }
}

/*
 * A non-cancelable loading dialog whose message text gets animated jumping dots each time it is
 * shown. The animation stops when the dialog is dismissed or detached from its window.
 */
package com.jallenia.clear.view.weight

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import com.csxx.cleanmaster.R

import net.frakbot.jumpingbeans.JumpingBeans

class LoadingDialog(context: Context) : Dialog(context, R.style.CommonDialog) {

    private var messageText: TextView? = null
    var jumpingBeans: JumpingBeans? = null

    override fun dismiss() {
        super.dismiss()
        jumpingBeans?.stopJumping()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null)
        setContentView(view)
        setCancelable(false)
        messageText = view.findViewById(R.id.loading_dialog_txt)

    }

    override fun onDetachedFromWindow() {
        jumpingBeans?.stopJumping()
        super.onDetachedFromWindow()
    }

    override fun show() {
        super.show()
        // messageText is set only in onCreate, which Dialog runs during its first show, so it is
        // set once super.show() returns. A new JumpingBeans is built on every show.
        messageText!!.let {
            jumpingBeans = JumpingBeans.with(it).apply {
                appendJumpingDots()
                // The dots loop every 500 ms.
                setLoopDuration(500)
            }.build()
        }
    }

}

/*
 * Loading popup that switches between an animated Lottie spinner with bouncing dots and a static
 * image with a message. Dialog runs onCreate on the first super.show(), and the views are looked
 * up there, so each show variant calls super.show() before touching them. show() spins until the
 * caller dismisses it, show(body) closes itself after 3 s, and show(resId, body) shows the image
 * and closes after 2 s. dismiss and onDetachedFromWindow both cancel the timer, stop the dots and
 * cancel the animation.
 */
package com.ralterix.android.tools.widget

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.ralterix.android.tools.common.LottieResManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.frakbot.jumpingbeans.JumpingBeans

class LoadingDialog(context: Context) : Dialog(context, R.style.CommonDialog) {

    private var mLottieAnimationView: LottieAnimationView? = null
    private var mImageView: ImageView? = null
    private var loadingTxt: TextView? = null
    private var jumpingBeans: JumpingBeans? = null
    /**
     * Holds the auto-dismiss coroutine from the timed show variants so that teardown can cancel
     * it.
     */
    private var mJob: Job? = null

    /**
     * Passing true shows the animation and hides the image; passing false does the reverse. A null
     * view is simply skipped.
     */
    private fun isShowView(isLoading: Boolean) {
        if (isLoading) {
            if (mLottieAnimationView == null || mLottieAnimationView?.visibility != View.VISIBLE) {
                mLottieAnimationView?.visibility = View.VISIBLE
            }
            if (mImageView == null || mImageView?.visibility != View.GONE) {
                mImageView?.visibility = View.GONE
            }
        } else {
            if (mLottieAnimationView == null || mLottieAnimationView?.visibility != View.GONE) {
                mLottieAnimationView?.visibility = View.GONE
            }
            if (mImageView == null || mImageView?.visibility != View.VISIBLE) {
                mImageView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This also runs when a timer coroutine fires, which cancels that same job after it has done
     * its work.
     */
    override fun dismiss() {
        super.dismiss()
        mJob?.cancel()
        jumpingBeans?.stopJumping()
        mLottieAnimationView?.cancelAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null)
        setContentView(contentView)
        // Not cancelable, so only dismiss() or a timer can close the popup.
        setCancelable(false)
        contentView.findViewById<CardView>(R.id.dialog_loading_bg)
            .setCardBackgroundColor(Color.argb(0x66, 0, 0, 0))
        loadingTxt = contentView.findViewById(R.id.loading_dialog_txt)
        mLottieAnimationView = contentView.findViewById(R.id.dialog_loading_animation)
        mImageView = contentView.findViewById(R.id.dialog_loading_txt)
        // Infinite repeat keeps the spinner running until cancelAnimation is called in teardown or
        // in the image variant.
        mLottieAnimationView?.setRepeatCount(ValueAnimator.INFINITE)
        mLottieAnimationView?.setAnimationFromUrl(LottieResManager.getUrlByName("loading.json"))
    }

    /**
     * Repeats the dismiss teardown for the case where the window detaches without going through
     * dismiss.
     */
    override fun onDetachedFromWindow() {
        jumpingBeans?.stopJumping()
        mLottieAnimationView?.cancelAnimation()
        mJob?.cancel()
        super.onDetachedFromWindow()
    }

    fun show(resId: Int, body: String) {
        super.show()
        isShowView(false)
        // Stops dots and animation left over from an earlier spinner show before switching to the
        // image.
        jumpingBeans?.stopJumping()
        mLottieAnimationView?.cancelAnimation()
        mImageView?.setImageResource(resId)
        loadingTxt?.text = body
        mJob = CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            dismiss()
        }
    }

    fun show(body: String) {
        super.show()
        isShowView(true)
        loadingTxt?.text = body
        mLottieAnimationView?.playAnimation()
        // The non-null assertion relies on onCreate, triggered by super.show() above, having found
        // the text view.
        val builder = JumpingBeans.Builder(loadingTxt!!)
        builder.appendJumpingDots()
        builder.setLoopDuration(500)
        jumpingBeans = builder.build()
        mJob = CoroutineScope(Dispatchers.Main).launch {
            delay(3000)
            dismiss()
        }
    }

    /**
     * No timer is started here, so this spinner stays up until the caller dismisses it.
     */
    override fun show() {
        super.show()
        isShowView(true)
        loadingTxt?.text = context.getText(R.string.loading_txt)
        mLottieAnimationView?.playAnimation()
        val builder = JumpingBeans.Builder(loadingTxt!!)
        builder.appendJumpingDots()
        builder.setLoopDuration(500)
        jumpingBeans = builder.build()
    }

}

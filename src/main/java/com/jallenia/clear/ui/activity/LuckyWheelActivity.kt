/*
 * Lucky-wheel screen whose pointer spins to a random angle when tapped. A tap starts a 10.5 s
 * ValueAnimator that sets the pointer rotation from 0 up to targetAngle, and isSpinning rejects
 * further taps until the animation ends. A custom touch listener dims the pointer while it is
 * pressed and calls performClick on release only if the finger stayed within the touch slop. That
 * call is what reaches the debounced onClick handler.
 */
package com.jallenia.clear.ui.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityLuckyWheelBinding
import kotlin.math.abs
import kotlin.random.Random
import click.onClick

class LuckyWheelActivity : BaseAdActivity<BaseViewModel<*>, ActivityLuckyWheelBinding>() {

    companion object {
        private const val FLAG_INDEX = 0
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_lucky_wheel
    }

    override fun initView() {
        binding.apply {
            ivBack.onClick(debounceTime = 2000){
                finish()
            }
            btnWheelPoint.onClick(debounceTime = 2000){
                // Rejects taps while a spin is running. Only onAnimationEnd sets the flag back to
                // false.
                if (isSpinning) return@onClick
                isSpinning = true

                // 1. 创建动画：从0到1，持续10.5秒
                val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    // Each spin lasts 10500 ms regardless of how large the angle is.
                    duration = 10500

                    // 2. 使用默认插值器
                    interpolator = null

                    // nextInt(1, 359) excludes its upper bound, giving 1..358 degrees.
                    targetAngle = Random.nextInt(1, 359).toFloat()// 随机旋转角度
                    // 3. 动画更新监听器
                    addUpdateListener { animation ->
                        val progress = animation.animatedValue as Float
                        // ValueAnimator treats a null interpolator as linear, so progress grows
                        // evenly. For example, a target of 200° at progress 0.5 gives 100°.
                        // Rotation is absolute from 0, so each new spin starts from 0 rather than
                        // from the previous angle.
                        rotation = targetAngle * progress
                        // 更新指针旋转角度
                        binding.btnWheelPoint.rotation = rotation
                    }

                    // 4. 动画结束监听器
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            isSpinning = false
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }

                animator.start()

            }
        }
        // Press coordinates are kept in locals captured by the touch listener, and ACTION_DOWN
        // overwrites them on each press.
        var touchStartX = 0f
        var touchStartY = 0f
        // System touch slop in pixels for this display, used as the largest movement still counted
        // as a tap.
        val slop = ViewConfiguration.get(binding.btnWheelPoint.context).scaledTouchSlop
        val pressedAlpha = 0.9f
        binding.apply {
            // Returning true consumes every event, so the view's own click detection never runs.
            // performClick on release is the only way the onClick handler fires.
            btnWheelPoint.setOnTouchListener { view, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartX = event.x
                        touchStartY = event.y
                        view.alpha = pressedAlpha
                    }
                    MotionEvent.ACTION_UP -> {
                        view.alpha = 1.0f
                        val dx = abs(event.x - touchStartX)
                        val dy = abs(event.y - touchStartY)
                        // Both axes must stay within the slop. With a slop of 24 px, moving dx 10
                        // and dy 30 releases without a click.
                        if (dx <= slop && dy <= slop) {
                            view.performClick()
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        view.alpha = 1.0f
                    }
                }
                true
            }
        }
    }

    /**
     * Angle last applied to the pointer during the current spin.
     */
    var rotation = 0f
    /**
     * Random end angle chosen each time a spin starts.
     */
    var targetAngle = 0f
    /**
     * True from the start of a spin until onAnimationEnd.
     */
    var isSpinning = false



}

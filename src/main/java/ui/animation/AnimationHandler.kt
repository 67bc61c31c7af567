/*
 * Drives an AnimationViewDialog's timed animations from Handler messages, reading and writing the
 * dialog's public fields directly. A progress message increments scanIndex and shows it capped at
 * 100%. When skipProgress is set it swaps the background by stage, and it reposts itself after
 * delayMs until scanIndex reaches 100. A scan message removes one app from appList every 50 ms and
 * updates the scanned count. Both paths end in startFinishDelay. A finish message invokes
 * dismissCallback when autoDismiss is set, then dismisses the dialog.
 */
package ui.animation

import android.os.Handler
import android.os.Message
import androidx.core.content.ContextCompat
import com.jallenia.clear.dialog.AnimationViewDialog
import com.csxx.cleanmaster.R
import kotlin.math.min

class AnimationHandler(private val animationViewDialog: AnimationViewDialog) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == animationViewDialog.MSG_PROGRESS) {
            animationViewDialog.scanIndex++

            // 更新进度文本
            animationViewDialog.progressTarget?.text = "${min(animationViewDialog.scanIndex,100)}%"

            if (animationViewDialog.skipProgress) {
                // The ranges overlap at 30, and the first match wins. So 0–30 picks the first
                // shape and 31–60 the second; anything else, such as 45 → second or 75 → last,
                // follows the same order, with values above 60 or below 0 taking the last shape.
                val tempDrawabled = if (animationViewDialog.scanIndex in 0..30) {
                    R.drawable.shape_memory_thrid
                } else if (animationViewDialog.scanIndex in 30..60) {
                    R.drawable.shape_memeory_clear_second
                } else {
                    R.drawable.shape_memory_clear
                }

                // progressIndex keeps the last drawable id, so the background reloads only when the
                // stage changes.
                if (tempDrawabled != animationViewDialog.progressIndex) {
                    animationViewDialog.progressIndex =
                        tempDrawabled
                    animationViewDialog.splashView?.background =
                        ContextCompat.getDrawable(animationViewDialog.activity!!, animationViewDialog.progressIndex)
                }
            }

            // 检查是否完成
            if (animationViewDialog.scanIndex >= 100) {
                animationViewDialog.startFinishDelay()
            } else {
                animationViewDialog.handler?.sendMessageDelayed(
                    animationViewDialog.handler!!.obtainMessage(animationViewDialog.MSG_PROGRESS),
                    animationViewDialog.delayMs
                )
            }
        } else if (msg.what == animationViewDialog.MSG_SCAN) {
            // A fresh iterator each tick means next() always yields the current first element, so
            // apps are removed from the front. If appList is null, nothing is posted and the scan
            // loop simply stops.
            val iterator = animationViewDialog.appList?.iterator()
            if (iterator != null) {
                if (iterator.hasNext()) {
                    // Any exception in this block is swallowed, and then no further scan message
                    // is posted, so the loop ends without reaching startFinishDelay.
                    try {
                        animationViewDialog.appIconAdapter?.notifyDataSetChanged()

                        val next = iterator.next()
                        // indexOf runs before remove, so the adapter is told the position the item
                        // held before it left the list.
                        val removedIndex = animationViewDialog.appList!!.indexOf(next)
                        iterator.remove()
                        animationViewDialog.stepIndex++
                        animationViewDialog.appIconAdapter?.notifyItemRemoved(
                            removedIndex
                        )
                        animationViewDialog.tipsBottomText?.text =  String.format("已扫描%s 款应用", animationViewDialog.stepIndex)
                        animationViewDialog.handler?.sendMessageDelayed(
                            animationViewDialog.handler!!.obtainMessage(animationViewDialog.MSG_SCAN),
                            50
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    animationViewDialog.startFinishDelay()
                }
            }
        } else if (msg.what == animationViewDialog.MSG_FINISH) {
            if (animationViewDialog.autoDismiss) {
                animationViewDialog.dismissCallback?.invoke()
            }
            animationViewDialog.dismiss()
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false
    }
}

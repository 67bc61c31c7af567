/*
 * On every global layout pass, checks for the soft keyboard by comparing the screen height with
 * the bottom of the window's visible frame. It then sets the tip view's bottom margin to the
 * keyboard height or back to 0.
 */
package app.feedback

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class KeyboardVisibilityListener(
                        private val tipView: TextView,
                        private val rootView: View
                    ) : ViewTreeObserver.OnGlobalLayoutListener {

                        private val visibleFrame = Rect()
                        private var keyboardShown = false

                        override fun onGlobalLayout() {
                            rootView.getWindowVisibleDisplayFrame(visibleFrame)
                            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                            val heightDiff = screenHeight - visibleFrame.bottom
                            // The keyboard counts as shown when the covered strip is taller than
                            // 15% of the screen. For a 2000 px screen with a visible bottom of
                            // 1200, the difference is 800, which is over 300, so the margin
                            // becomes 800.
                            if (heightDiff > (screenHeight * 0.15)) {
                                // 键盘弹出
                                if (!keyboardShown) {
                                    // The margin is applied only on the hidden-to-shown change, so
                                    // a later height change while the keyboard stays shown keeps
                                    // the first height.
                                    keyboardShown = true
                                    applyBottomMargin(true, tipView, heightDiff)
                                }
                            } else {
                                // 键盘隐藏
                                keyboardShown = false
                                // Resets the margin to 0 on every pass while the keyboard is
                                // hidden; heightDiff is not used here.
                                applyBottomMargin(false, tipView, heightDiff)
                            }
                        }
                    }

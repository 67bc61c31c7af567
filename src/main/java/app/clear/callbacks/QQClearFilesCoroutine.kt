/*
 * Clears the selected QQ cleaning categories and then shows a completion dialog. First, one IO
 * task gathers every pending item of the selected categories and sums their sizes into
 * lastTimestamp. Next, a second IO task deletes the items one by one, lowering that total and
 * posting it to mainHandler. Finally, the selected categories are emptied on the calling context
 * and the UI state is refreshed. isClearing covers the whole run, and the dialog is built once and
 * then reused on later runs.
 */
package app.clear.callbacks

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util.FileUtils
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.QQClearActivity.Companion.updateClearItem
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.redenvelope.QQClearClickListener
import display.DensityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun QQClearFilesCoroutine(activity: QQClearActivity) =
    coroutineScope {
            // isClearing stays true for the whole clearing and is reset only after the state refresh.
            activity.isClearing = true

            // lastTimestamp serves here as the remaining size. It restarts at 0 and is built up
            // from the selected categories, so sizes of 300 and 200 give 500.
            activity.lastTimestamp = 0L
            val scopedList =
                async(Dispatchers.IO) {
                    val result = mutableListOf<Any>()

                    // 把选中的类型对应的数据加进来
                    for ((key, values) in activity.pendingItemsByKey) {
                        // A key that has pending items but no entry in clearItemMap is skipped,
                        // and so is any category whose selectState is not 1.
                        if (activity.clearItemMap.containsKey(key)) {
                            val clearItem = activity.clearItemMap[key]!!
                            if (clearItem.selectState == 1) {
                                result.addAll(values)

                                activity.lastTimestamp += clearItem.size
                            }
                        }
                    }

                    result
                }

            // 2. 等待生成
            val tempList = scopedList.await()

            // 3. 线程池清理

            val clearList =
                async(Dispatchers.IO) {
                    for (`object` in tempList) {
                        // Each deletion subtracts what clearFile returns, and message 110 carries
                        // the new remainder. Starting from 500, a file returning 120 posts 380.
                        activity.lastTimestamp -= FileUtils.clearFile(activity, `object`)
                        activity.mainHandler.sendMessage(
                            activity.mainHandler.obtainMessage(110, activity.lastTimestamp)
                        )
                    }
                }

            // Awaited so that the categories are reset only after every item has been processed.
            clearList.await()

            // Only selected categories are reset: their item list becomes empty, their size
            // becomes 0, and their row is updated with 0 and 0. Unselected categories keep their
            // data.
            for ((key, clearItem) in activity.clearItemMap) {
                if (clearItem.selectState == 1) {
                    activity.pendingItemsByKey[key] = mutableListOf()
                    activity.sizeByKey[key] = 0L
                    activity.updateClearItem(
                        key,
                        0L,
                        0
                    )
                }
            }

            activity.refreshClearState()
            activity.isClearing = false

            // The dialog is built once per activity and kept in secondaryDialog, so later clears
            // reuse the same views and listeners.
            if (activity.secondaryDialog == null) {
                activity.secondaryDialog =
                    QQClearDialog(R.layout.dialog_qq_clear, { view, dialog ->
                        view.findViewById<ImageView>(R.id.dialog_iv_title_ico)
                            .setImageResource(R.mipmap.ic_qq_dialog_ok)
                        view.findViewById<TextView>(R.id.dialog_tv_qq_title).text =
                            activity.getString(R.string.qq_clear_body_7)
                        view.findViewById<TextView>(R.id.dialog_tv_qq_body).text =
                            activity.getString(R.string.dialog_clear_body_5)
                        val dialogButL = view.findViewById<TextView>(R.id.dialog_but_qq_l)
                        dialogButL.text = activity.getString(R.string.dialog_clear_body_3)
                        dialogButL.setOnClickListener(
                            DialogOrVideoClickListener(
                                    0,
                                    dialog,
                                    activity
                                )
                        )
                        val dialogButR = view.findViewById<TextView>(R.id.dialog_but_qq_r)
                        dialogButR.text = activity.getString(R.string.dialog_clear_body_6)
                        val paddingHorizontal = DensityUtils.dpToPx(18, activity)
                        val paddingVertical = DensityUtils.dpToPx(9, activity)
                        dialogButR.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                        dialogButR.setOnClickListener(
                            QQClearClickListener(
                                    2,
                                    dialog,
                                    activity
                                )
                        )
                        val adContent = view.findViewById<FrameLayout>(R.id.dialog_layout_ad)
                        // QQAdRunnable kind 0 loads a feed ad into adContent. Posting it runs the
                        // load from the view's message queue after this setup callback returns.
                        adContent.post(
                            QQAdRunnable(
                                kind = 0,
                                first = activity,
                                second = adContent
                            )
                        )
                    })
            }
            val dialog = activity.secondaryDialog
            // The dialog is not shown while it is dismissing.
            if (dialog != null && !dialog.dismissing) {
                dialog.show(activity.supportFragmentManager, "qqclearc")
            }
        }

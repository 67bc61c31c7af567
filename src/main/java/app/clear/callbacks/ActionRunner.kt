/*
 * Runs one of four no-argument actions chosen by kind, casting target to the screen that action
 * needs: 0 erases the selected location entries of a LocationImageNewActivity, 1 opens the
 * notification manager from a slimming screen, 2 shows an antivirus result page, and any other
 * kind finishes an interstitial ad activity. Each branch casts target without checking, so a kind
 * paired with the wrong target throws ClassCastException.
 */
package app.clear.callbacks

import android.content.Intent
import cache.CacheStore
import app.util.ResultLauncher
import com.jallenia.clear.model.CommonLocationModel
import com.jallenia.clear.ui.activity.LocationImageNewActivity
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.google.gson.Gson
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.permissionx.guolindev.request.InvisibleFragment

// No-arg actions: location erasing, slimming-down reward follow-up,
// antivirus scan-done handler, interstitial finish
class ActionRunner(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Erase the selected locations, persisting the deleted list after each one,
            // then reset the selection count.
            0 -> {
                val a = target as LocationImageNewActivity
                a.dataList.forEach {
                    // Walking with an explicit iterator lets iterator.remove drop the current
                    // entry while the traversal continues.
                    val iterator = it.modeList.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item.isSelect) {
                            // A new CommonLocationModel built from the entry's fields goes into
                            // pendingList, so the erased data stays there after the entry leaves
                            // modeList.
                            a.pendingList.add(
                                CommonLocationModel(
                                    item.iconPath, item.isSelect, item.addr, item.nums, item.createTime
                                )
                            )
                            iterator.remove()
                            a.mAdapter.notifyDataSetChanged()
                            // The whole pendingList is serialized each time, so after three
                            // entries are erased the last write holds all three.
                            CacheStore.put(
                                "location_delete_list",
                                Gson().toJson(a.pendingList)
                            )
                        }
                    }
                }
                // The count and button labels are reset only after both loops, so the labels show
                // (0) once every selected entry is gone.
                a.selectedIndex = 0
                a.getBinding().btnAll.isSelected = false
                a.getBinding().btnDelete.text = "删除(${a.selectedIndex})"
                a.getBinding().btnClear.text = "擦除位置(${a.selectedIndex})"
                a.showToast("擦除成功")
            }
            // Open NotificationManagerActivity with the “reward” ad type
            1 -> {
                val a = target as com.jallenia.clear.ui.activity.SlimmingDownActivity
                val intent = Intent(a, NotificationManagerActivity::class.java)
                intent.putExtra("adType", "reward")
                a.startActivity(intent)
            }
            // Antivirus scan finished: show the result page with no findings
            2 -> {
                val ctx = (target as com.jallenia.clear.ui.fragment.MainFragment).requireContext()
                ResultLauncher.startResultActivity(
                    ctx,
                    "杀毒完成",
                    "扫描完成",
                    "暂无发现可疑文件，您的手机很健康！",
                    "lottie_optimize.json",
                    "手机杀毒"
                )
            }
            // Close the interstitial ad activity
            else -> {
                (target as LocalInsertAdActivity).finish()
            }
        }
    }

}

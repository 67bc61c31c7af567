/*
 * Runs one of three UI actions when invoked as a no-argument function: it moves selected location
 * images into a pending list saved as JSON, opens the image-clear screen, or starts a notification
 * scan.
 */
package app.clear.callbacks

import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import cache.CacheStore
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.activity.MainImageClearActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment
import com.google.gson.Gson
import com.permissionx.guolindev.request.InvisibleFragment

/**
 * The kind value picks which type target is cast to. Kind 0 needs a LocationImageListActivity, 1 a
 * ResultActivity, and 2 a ToolBoxKeyFragment. A mismatch
 * throws ClassCastException.
 */
class FragmentCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        // A kind other than 0, 1 or 2 matches no branch, so invoke does nothing.
        when (kind) {
            0 -> {
                val activity = target as LocationImageListActivity
                // Removal goes through iter itself so the traversal stays valid while selected
                // items leave dataList.
                val iter = activity.dataList.iterator()
                    while (iter.hasNext()) {
                        val item = iter.next()
                        if (item.isSelect) {
                            // copy is given every property's current value, so an equal but
                            // separate object lands in pendingList.
                            activity.pendingList.add(
                                item.copy(
                                    isSelect = item.isSelect,
                                    nums = item.nums,
                                    createTime = item.createTime,
                                    iconPath = item.iconPath,
                                    addr = item.addr
                                )
                            )
                            iter.remove()
                            // The adapter refresh and the JSON write run once per selected item.
                            // pendingList is not cleared here, so each write stores everything
                            // moved so far. For example, three selected items cause three writes,
                            // and the last one holds all three plus any earlier entries.
                            activity.mAdapter.notifyDataSetChanged()
                            Log.e("cqw", "clearList=" + activity.pendingList.size.toString())
                            val gson1 = Gson().toJson(activity.pendingList)
                            CacheStore.put("location_delete_list", gson1)
                        }
                    }
                // The count drops to 0 because every selected item has now left dataList, and both
                // button labels show that 0.
                activity.selectedIndex = 0
                activity.getBinding().btnDelete.setText("删除(${activity.selectedIndex})")
                activity.getBinding().btnClear.setText("擦除位置(${activity.selectedIndex})")
                activity.showToast("擦除成功")
            }
            1 -> {
                val activity = target as ResultActivity
                activity.startActivity(Intent(activity, MainImageClearActivity::class.java))
            }
            2 -> (target as ToolBoxKeyFragment).showNotificationScan()
        }
    }
}

/*
 * Handles list clicks for several screens. The `kind` value and the type that `target` is cast to
 * decide what each click does. Whole-item clicks always treat `target` as the video-clear
 * activity: they cache the tapped album's list as JSON under "imageList" and open the image list
 * screen. Child clicks do one of three things: kind 0 toggles selection or expansion of an SMS
 * group, kind 2 toggles a trash file and refreshes the size totals, and any other kind offers to
 * uninstall an app. If `target` is not the type a branch expects, the cast throws
 * ClassCastException.
 */
package app.clear.callbacks

import android.content.Intent
import android.view.View
import android.widget.ImageView
import cache.CacheStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jallenia.clear.ui.activity.CommonSmsListActivity
import com.jallenia.clear.ui.activity.ImageListActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.TrashDetailActivity
import com.jallenia.clear.ui.fragment.RarelyAppListFragment
import com.csxx.cleanmaster.R
import dialog.DialogUtils
import app.model.SimilarFatherSmsModel
import format.FileSizeFormatter
import json.JsonUtils

/**
 * `kind` only steers onItemChildClick, while onItemClick ignores it, so one instance can serve as
 * both listeners.
 */
class ItemClickListener(val kind: Int, val target: Any) :
    OnItemClickListener,
    OnItemChildClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = target as MainVideoClearActivity
        activity.isResult = false
        // The five branches differ only in which album list is serialized into CacheStore. If the
        // name matches none of them, nothing opens, but isResult has already been set to false.
        when (activity.albums[position].albumName) {
            "相册" -> {
                val intent = Intent(activity, ImageListActivity::class.java)
                CacheStore.put("imageList", JsonUtils.toJson(activity.albumPictures))
                intent.putExtra("type", "video")
                intent.putExtra("position", position)
                activity.startActivity(intent)
            }
            "微信" -> {
                val intent = Intent(activity, ImageListActivity::class.java)
                CacheStore.put("imageList", JsonUtils.toJson(activity.albumWechat))
                intent.putExtra("type", "video")
                intent.putExtra("position", position)
                activity.startActivity(intent)
            }
            "录屏" -> {
                val intent = Intent(activity, ImageListActivity::class.java)
                CacheStore.put("imageList", JsonUtils.toJson(activity.albumRecord))
                intent.putExtra("type", "video")
                intent.putExtra("position", position)
                activity.startActivity(intent)
            }
            "短视频" -> {
                // The put can come before the Intent is built because both steps still finish
                // before startActivity.
                CacheStore.put("imageList", JsonUtils.toJson(activity.albumShort))
                val intent = Intent(activity, ImageListActivity::class.java)
                intent.putExtra("type", "video")
                intent.putExtra("position", position)
                activity.startActivity(intent)
            }
            "其他" -> {
                val intent = Intent(activity, ImageListActivity::class.java)
                CacheStore.put("imageList", JsonUtils.toJson(activity.albumOther))
                intent.putExtra("type", "video")
                intent.putExtra("position", position)
                activity.startActivity(intent)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val activity = target as CommonSmsListActivity
                val id = view.id
                val list = activity.adapterItems
                // A tap on ll_select toggles whole-group selection. A tap on any other child view
                // is treated as the expand/collapse switch.
                if (id == R.id.ll_select) {
                    val ivSelect = view.findViewById<ImageView>(R.id.iv_select)
                    // The icon's new selected state is flipped first, and the model is then made
                    // to match it.
                    ivSelect.isSelected = !ivSelect.isSelected
                    if (!ivSelect.isSelected) {
                        (list[position] as SimilarFatherSmsModel).isSelected = false
                        activity.adapter.deselectAll(position)
                        (list[position] as SimilarFatherSmsModel).isSelectedNum = "0" + "条"
                    } else {
                        (list[position] as SimilarFatherSmsModel).isSelected = true
                        activity.adapter.selectAll(position)
                        (list[position] as SimilarFatherSmsModel).isSelectedNum =
                            (list[position] as SimilarFatherSmsModel).mList.size.toString() + "条"
                    }
                    // The row is redrawn before updateSelectedCount so the adapter shows the new
                    // model state.
                    activity.adapter.notifyItemChanged(position)
                    activity.updateSelectedCount()
                } else {
                    val ivSwitch = view.findViewById<ImageView>(R.id.iv_switch)
                    ivSwitch.isSelected = !ivSwitch.isSelected
                    if (!ivSwitch.isSelected) {
                        (list[position] as SimilarFatherSmsModel).isExpand = false
                    } else {
                        (list[position] as SimilarFatherSmsModel).isExpand = true
                    }
                    activity.adapter.notifyItemChanged(position)
                }
            }
            2 -> {
                val activity = target as TrashDetailActivity
                // After the toggle, item.isSelect says which way the total moves.
                val item = activity.fileList[position]
                item.isSelect = !item.isSelect
                activity.trashAdapter.notifyItemChanged(position)
                if (activity.fileList[position].isSelect) {
                    activity.selectedIndexes.remove(position)
                    // A newly selected file adds its size, for example a total of 1000 plus a file
                    // of 500 gives 1500. Deselecting subtracts it the same way.
                    activity.totalSize = activity.totalSize + item.fileSize
                    if (activity.selectedIndexes.size == activity.fileList.size) {
                        activity.getBinding().ivSelect.setSelected(true)
                    }
                    // 全选状态：有一项未选中即取消全选
                    for (bean in activity.fileList) {
                        if (!bean.isSelect) {
                            activity.getBinding().ivSelect.setSelected(false)
                            break
                        } else activity.getBinding().ivSelect.setSelected(
                            true
                        )
                    }
                } else {
                    activity.selectedIndexes.add(position)
                    activity.totalSize = activity.totalSize - item.fileSize
                    // Deselecting any single file always clears the select-all icon.
                    activity.getBinding().ivSelect.setSelected(false)
                }
                // The total label and the clear button are both built from the same updated
                // totalSize, so they always agree.
                activity.getBinding().tvTotalSize.text =
                    FileSizeFormatter.format(2, activity.totalSize)
                activity.getBinding().btnClear.text =
                    "清理" + FileSizeFormatter.format(2, activity.totalSize)
            }
            else -> {
                // `position` indexes appList; confirming starts the system uninstaller for that app.
                val fragment = target as RarelyAppListFragment
                DialogUtils.showTitledDialog(
                    fragment.requireContext(),
                    fragment.appList[position].appName,
                    {
                        // Request code 1 sends the uninstaller's result back to this fragment's
                        // onActivityResult. The URI takes the form "package:<packageName>".
                        fragment.startActivityForResult(
                            Intent(Intent.ACTION_DELETE, android.net.Uri.parse("package:${fragment.appList[position].packageName}")), 1
                        )
                    }
                )
            }
        }
    }
}

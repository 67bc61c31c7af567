/*
 * Sends clicks from several screens to one listener: the integer from the constructor picks a
 * branch, and that branch casts the target object to its own activity or fragment, so the two must
 * match or the cast throws ClassCastException. Some branches close a screen or open another
 * activity or a dialog. One deletes the selected duplicate files and then restarts its screen.
 * Another toggles selection across all shown groups. State lives in the targets' own lists,
 * adapters and bindings, and those branches change it in place before they redraw.
 */
package com.ralterix.android.tools.bmi

import android.content.Intent
import android.view.Gravity
import android.view.View
import app.model.FileInformationModel as ChildFile
import app.model.FatherFileModel as FatherFile
import com.csxx.cleanmaster.R
import com.jallenia.clear.ui.activity.BatteryRankActivity
import com.jallenia.clear.ui.activity.DocumentActivity
import com.jallenia.clear.ui.activity.PolicySettingActivity
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.activity.WXClearDepthActivity
import com.jallenia.clear.ui.fragment.DepthVideoFragment
import toast.ToastUtil
import dialog.DialogUtils
import java.io.File
import app.util.AdapterEmptyViews

/**
 * Shared click listener; [type] selects which screen's handler runs on [target].
 */
class ClickDispatcher(val type: Int, val target: Any) : View.OnClickListener {

    /**
     * Only the BMILibActivity handler receives the clicked view, which may be null; the other
     * branches ignore v.
     */
    override fun onClick(v: View?) {
        // Any type outside 0 to 5, negatives included, falls into the else branch and is treated
        // as a DepthVideoFragment.
        when (type) {
            0 -> BMILibActivity.onViewClicked(target as BMILibActivity, v)
            1 -> {
                (target as BatteryRankActivity).finish()
            }
            2 -> {
                val act = target as DocumentActivity
                // No deletion happens here; the DeleteAction built on the activity goes to the
                // dialog, which decides when to run it.
                DialogUtils.showUninstallDialog(
                    act,
                    DocumentActivity.DeleteAction(act)
                )
            }
            3 -> {
                (target as PolicySettingActivity).finish()
            }
            4 -> {
                val act = target as RepeatBixFileClearActivity
                val currentfList = act.fileList
                var muchCheckFileSize = currentfList.size
                var isCheck = false
                var allDeleted = true
                var iterator: Iterator<FatherFile>
                var fatherFile: FatherFile
                var childList: MutableList<ChildFile>
                iterator = currentfList.iterator()
                while (iterator.hasNext()) {
                    fatherFile = iterator.next()
                    // The cast requires mList to be mutable at runtime, because removing through
                    // the child iterator edits the group's list in place.
                    childList = fatherFile.mList as MutableList<ChildFile>
                    val childIterator = childList.iterator()
                    // Delete every selected file and drop it from its group
                    while (childIterator.hasNext()) {
                        val sonFile = childIterator.next()
                        if (sonFile.isSelect) {
                            isCheck = true
                            val file = File(sonFile.fileFrom)
                            // A file that is already gone counts as deleted, so its entry is still
                            // dropped; only a file that survives a failed delete clears
                            // allDeleted. For example, with three selected files and one that
                            // cannot be deleted, two are removed, no success toast appears, and
                            // the screen still restarts.
                            if (file.delete() || !file.exists()) {
                                childIterator.remove()
                            } else {
                                allDeleted = false
                            }
                        }
                    }
                    if (muchCheckFileSize == 0) {
                        AdapterEmptyViews.setEmptyView(
                            act,
                            act.adapter,
                            Gravity.CENTER,
                            R.mipmap.ic_img_empty_simming,
                            "没有发现相关内容哦~"
                        )
                        act.binding.llStartBg.visibility = View.INVISIBLE
                    }
                }
                // isCheck is set by any selected entry, even one whose delete failed.
                if (!isCheck) {
                    act.showToast("请勾选至少一个文件")
                } else {
                    if (allDeleted) ToastUtil.show("删除成功")
                    act.adapter.notifyDataSetChanged()
                    // Finishing and then starting a fresh instance rebuilds the screen rather than
                    // relying only on the edited groups.
                    act.finish()
                    val intent = Intent(act, RepeatBixFileClearActivity::class.java)
                    act.startActivity(intent)
                }
            }
            5 -> {
                val act = target as WXClearActivity
                val intent = Intent(act, WXClearDepthActivity::class.java)
                // The extra is the literal text "null", not a null value.
                intent.putExtra("adType", "null")
                act.startActivity(intent)
            }
            else -> {
                val act = target as DepthVideoFragment
                // The flag flips first, so every group and file below gets the new state, and
                // repeated clicks alternate between select-all and clear-all.
                act.filterActive = !act.filterActive
                val groups = act.displayedGroups
                // Apply the toggled selection state to every group and its files
                for (docGroup in groups) {
                    val isSelected = act.filterActive
                    docGroup.isSelect = isSelected
                    val files = docGroup.items
                    if (files != null) {
                        for (depthFile in files) {
                            depthFile.isSelect = act.filterActive
                            // Each file is also passed to the fragment, so the fragment's own
                            // selection tracking matches the flag.
                            act.setFileSelected(depthFile, depthFile.isSelect)
                        }
                    }
                }
                // The icon follows the shared flag, not the state of individual files.
                if (act.filterActive) {
                    act.binding.imageView.setImageResource(R.mipmap.icon_auth_select)
                } else {
                    act.binding.imageView.setImageResource(R.mipmap.icon_auth_unselect)
                }
                // If the adapter is null, nothing is redrawn.
                act.adapter?.notifyDataSetChanged()
            }
        }
    }
}

package app.feedback

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.jallenia.clear.dialog.RequestPermissionDialogFragment
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.jallenia.clear.ui.activity.SmsListActivity
import com.jallenia.clear.ui.activity.UserSettingsActivity
import com.jallenia.clear.ui.fragment.DepthImageFragment
import com.jallenia.clear.ui.fragment.InstalledApkListFragment
import com.csxx.cleanmaster.R
import com.google.android.material.search.SearchView
import com.ralterix.android.tools.currency.CurrencyLibActivity
import com.ralterix.android.tools.redenvelope.RewardDialogUtils
import com.ralterix.android.tools.widget.today.TodayEatWhatActivity

/**
 * Dispatches on index; `any` must be the type that index casts to, or the click throws
 * ClassCastException.
 */
class SelectAllClickListener(
    val index: Int ,
    val any: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(index){
            0->{
                (any as TextView).performClick()
            }1->{
                SearchView.f(any as SearchView, view)
            }2->{
                CurrencyLibActivity.onViewClicked(any as CurrencyLibActivity, view)
            }3->{
                RewardDialogUtils.onRewardDismiss(any as Dialog, view)
            }4->{
                TodayEatWhatActivity.onViewClicked(any as TodayEatWhatActivity, view)
            }5->{
                (any as DestroyFileActivity).onBackPressed()
            }6->{
                val activity = any as SmsListActivity
                val binding = activity.dataBinding
                // Flip the toggle first; the branch below reads back the new state.
                binding.selectAllView.isSelected = !activity.dataBinding.selectAllView.isSelected
                val smsList = activity.smsList
                val smsAdapter = activity.smsAdapter
                if (activity.dataBinding.selectAllView.isSelected) {
                    for (sms in smsList) {
                        sms.checked = true
                        // Each row is notified on its own. checkedCount ends as the list size or
                        // zero; for example, 5 messages select-all gives 5.
                        smsAdapter.notifyItemChanged(smsList.indexOf(sms))
                    }
                    activity.checkedCount = smsList.size
                } else {
                    for (sms in smsList) {
                        sms.checked = false
                        smsAdapter.notifyItemChanged(smsList.indexOf(sms))
                    }
                    activity.checkedCount = 0
                }
                // The label is rebuilt after either branch, so it always shows the current
                // checkedCount.
                activity.dataBinding.tvClean.text = "\u6e05\u7406${activity.checkedCount}\u6761"
            }7->{
                (any as UserSettingsActivity).finish()
            }8->{
                val fragment = any as DepthImageFragment
                // The flag flips once and is copied to every group and child, so any partial
                // selection is overwritten.
                fragment.allSelected = !fragment.allSelected
                for (group in fragment.groupList) {
                    group.checked = fragment.allSelected
                    val children = group.children
                    // A group with null children only gets its own flag set.
                    if (children != null) {
                        for (item in children) {
                            item.checked = fragment.allSelected
                            // updateSelection runs for every child, so the fragment's selection
                            // stays in step with the flags.
                            fragment.updateSelection(item, item.checked)
                        }
                    }
                }
                if (fragment.allSelected) {
                    fragment.binding.ivSelectAll.setImageResource(R.mipmap.icon_auth_select)
                } else {
                    fragment.binding.ivSelectAll.setImageResource(R.mipmap.icon_auth_unselect)
                }
                // With no adapter set, the refresh is skipped.
                fragment.groupAdapter?.notifyDataSetChanged()
            }9->{
                val fragment = any as InstalledApkListFragment
                val binding = fragment.binding
                binding.selectAllView.isSelected = !fragment.binding.selectAllView.isSelected
                val selectedPositions = fragment.selectedPositions
                if (fragment.binding.selectAllView.isSelected) {
                    if (selectedPositions.size > 0) {
                        // Cleared before refilling so no position repeats; with 4 apps, selecting
                        // all leaves [0, 1, 2, 3].
                        selectedPositions.clear()
                    }
                    for (apk in fragment.mList) {
                        apk.checked = true
                        selectedPositions.add(fragment.mList.indexOf(apk))
                        fragment.mAdapter.notifyItemChanged(fragment.mList.indexOf(apk))
                    }
                } else {
                    // Deselecting leaves no positions recorded.
                    if (selectedPositions.size > 0) {
                        selectedPositions.clear()
                    }
                    for (apk in fragment.mList) {
                        apk.checked = false
                        fragment.mAdapter.notifyItemChanged(fragment.mList.indexOf(apk))
                    }
                }
            }else->{
                val fragment = any as RequestPermissionDialogFragment
                // The package URI opens the setting for this app, and allFilesRequestCode
                // identifies the result when it returns.
                fragment.startActivityForResult(
                    Intent(
                        "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                        Uri.parse("package:" + fragment.requireContext().packageName)
                    ), fragment.allFilesRequestCode
                )
                fragment.dismiss()
            }
        }
    }
}

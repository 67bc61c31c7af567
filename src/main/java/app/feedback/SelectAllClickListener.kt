/*
 * Turns a tap into an action chosen by the constructor index: forwarding to static handlers,
 * closing screens, toggling select-all for SMS messages, image groups or installed apps, and, for
 * any unlisted index, asking for all-files access. Each toggle first flips a view or flag, then
 * applies the new value to every item and refreshes the adapter so rows match it. State lives only
 * in the target screen or fragment, so a select-all tap always works on that object's current
 * list.
 */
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
 * Both values are kept as constructor properties; the listener holds no other state between taps.
 */
class SelectAllClickListener(
    val index: Int ,
    val any: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(index){
            0->{
                (any as TextView).performClick()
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
                // The flip comes first, so every later check reads the state after the tap, not
                // before it.
                binding.ivSelectAll.isSelected = !activity.dataBinding.ivSelectAll.isSelected
                val smsList = activity.displayedSms
                val smsAdapter = activity.adapter
                if (activity.dataBinding.ivSelectAll.isSelected) {
                    for (sms in smsList) {
                        sms.isChecked = true
                        // Each row is notified on its own. smsCount ends as the list size or
                        // zero; for example, 5 messages select-all gives 5.
                        smsAdapter.notifyItemChanged(smsList.indexOf(sms))
                    }
                    activity.smsCount = smsList.size
                } else {
                    for (sms in smsList) {
                        sms.isChecked = false
                        smsAdapter.notifyItemChanged(smsList.indexOf(sms))
                    }
                    activity.smsCount = 0
                }
                // The label is rebuilt after either branch, so it always shows the current
                // smsCount.
                activity.dataBinding.tvStartClear.text = "\u6e05\u7406${activity.smsCount}\u6761"
            }7->{
                (any as UserSettingsActivity).finish()
            }8->{
                val fragment = any as DepthImageFragment
                // The mode is flipped once and then written to every group and child, so a group
                // can never be left with a different state than the mode.
                fragment.selectMode = !fragment.selectMode
                for (group in fragment.shownItems) {
                    group.isSelect = fragment.selectMode
                    val children = group.items
                    // A group with null items still takes the new state itself; only its children
                    // are skipped.
                    if (children != null) {
                        for (item in children) {
                            item.isSelect = fragment.selectMode
                            // setItemSelected is called for each child with the new state, keeping
                            // the fragment's own selection bookkeeping in step with the flags.
                            fragment.setItemSelected(item, item.isSelect)
                        }
                    }
                }
                if (fragment.selectMode) {
                    // The header icon mirrors selectMode after the flip.
                    fragment.binding.imageView.setImageResource(R.mipmap.icon_auth_select)
                } else {
                    fragment.binding.imageView.setImageResource(R.mipmap.icon_auth_unselect)
                }
                // A single full refresh after all flags change, instead of one notify per row as
                // in the SMS branch.
                fragment.adapter?.notifyDataSetChanged()
            }9->{
                val fragment = any as InstalledApkListFragment
                val binding = fragment.binding
                binding.ivCheck.isSelected = !fragment.binding.ivCheck.isSelected
                // This list holds the app models themselves; after select-all with 4 apps it holds
                // those 4 models.
                val selectedPositions = fragment.selectedItems
                if (fragment.binding.ivCheck.isSelected) {
                    if (selectedPositions.size > 0) {
                        // Cleared before refilling so no app is listed twice.
                        selectedPositions.clear()
                    }
                    for (apk in fragment.list) {
                        apk.isSelect = true
                        selectedPositions.add(apk)
                        fragment.adapter.notifyItemChanged(fragment.list.indexOf(apk))
                    }
                } else {
                    // Deselecting leaves no apps recorded.
                    if (selectedPositions.size > 0) {
                        selectedPositions.clear()
                    }
                    for (apk in fragment.list) {
                        apk.isSelect = false
                        fragment.adapter.notifyItemChanged(fragment.list.indexOf(apk))
                    }
                }
            }else->{
                val fragment = any as RequestPermissionDialogFragment
                // Opens the system all-files-access screen for this app's own package; the answer
                // comes back to the fragment under allFilesRequestCode.
                fragment.startActivityForResult(
                    Intent(
                        "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                        Uri.parse("package:" + fragment.requireContext().packageName)
                    ), fragment.allFilesRequestCode
                )
                // Dismissed right after the settings screen is started, so the result is handled
                // by the fragment and not by this dialog.
                fragment.dismiss()
            }
        }
    }
}

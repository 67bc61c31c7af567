/*
 * Sends button clicks to one of several screens by kind, casting target to the type that kind
 * expects, so a mismatched pair throws ClassCastException at click time. Kind 0 drives select-all
 * on DocumentActivity, and kinds 1 and 2 close their activities. Kind 3 asks for confirmation
 * before deleting DepthVideoFragment's selection, kind 4 logs an analytics event and opens the
 * deep-clean screen, and every other kind serves SlimmingDownFragment.
 */
package app.clear.callbacks

import com.didichuxing.doraemonkit.util.LogUtils

import android.content.Intent
import android.view.View
import ad.core.AdLoaders
import analytics.AnalyticsConstants
import app.util.DeleteDialogBinder
import com.jallenia.clear.App
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.DocumentActivity
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity
import com.jallenia.clear.ui.activity.VideoActivity
import com.jallenia.clear.ui.fragment.DepthVideoFragment
import com.jallenia.clear.ui.fragment.ScanRefreshAction
import com.jallenia.clear.ui.fragment.MainFragment
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import com.csxx.cleanmaster.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.umeng.analytics.MobclickAgent
import java.util.concurrent.CopyOnWriteArrayList

internal class MultiActionClickListener(private val kind:Int, private val target:Any) : View.OnClickListener{
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = target as DocumentActivity
                // The view's selection is flipped first, and the new state is then copied to every
                // file of the current type. For example, an unselected button becomes selected,
                // and every file of that type becomes selected.
                view.setSelected(!view.isSelected())
                // Only the list named by currentType changes. An unknown type leaves every file as
                // it was, but the view still toggles and the adapter is still rebuilt.
                when (binding.currentType) {
                    "doc" -> {
                        val it = binding.docFiles.iterator()
                        while (it.hasNext()) {
                            val fileBean = it.next()
                            fileBean.isSelect = view.isSelected
                        }
                        // Select-all makes docSelected hold all of docFiles, and deselect gives it
                        // a new empty list. The pdf, ppt, txt and xls branches follow the same
                        // pattern.
                        binding.docSelected = (if (view.isSelected) binding.docFiles else CopyOnWriteArrayList())
                    }

                    "pdf" -> {
                        val it = binding.pdfFiles.iterator()
                        while (it.hasNext()) {
                            val fileBean = it.next()
                            fileBean.isSelect = view.isSelected
                        }
                        binding.pdfSelected = (if (view.isSelected) binding.pdfFiles else CopyOnWriteArrayList())
                    }

                    "ppt" -> {
                        val it = binding.pptFiles.iterator()
                        while (it.hasNext()) {
                            val fileBean = it.next()
                            fileBean.isSelect = view.isSelected
                        }
                        binding.pptSelected = (if (view.isSelected) binding.pptFiles else CopyOnWriteArrayList())
                    }

                    "txt" -> {
                        val it = binding.txtFiles.iterator()
                        while (it.hasNext()) {
                            val fileBean = it.next()
                            fileBean.isSelect = view.isSelected
                        }
                        binding.txtSelected = (if (view.isSelected) binding.txtFiles else CopyOnWriteArrayList())
                    }

                    "xls" -> {
                        val it = binding.xlsFiles.iterator()
                        while (it.hasNext()) {
                            val fileBean = it.next()
                            fileBean.isSelect = view.isSelected
                        }
                        binding.xlsSelected = (if (view.isSelected) binding.xlsFiles else CopyOnWriteArrayList())
                    }
                }
                // This runs after the flags and the selected list are updated, so the rebuilt list
                // shows the new state.
                binding.setupAdapter()
            }
            1 -> {
                val binding = target as RepeatBixFileClearActivity
                binding.finish()
            }
            2 -> {
                val binding = target as VideoActivity
                binding.finish()
            }
            3 -> {
                val binding = target as DepthVideoFragment
                val list = binding.selectedFiles
                // An empty selection stops here with a toast and never opens the confirmation
                // dialog.
                if (list.size == 0) {
                    ToastUtils.showShort("暂无可以清理文件!")
                    return
                }
                val delNum: Int = list.size
                // The dialog is given the number of files to delete and receives the fragment
                // through ScanRefreshAction.
                val dialog = QQClearDialog(
                    R.layout.dialog_affirm_clear,
                    DeleteDialogBinder(2, delNum, ScanRefreshAction(binding))
                )
                if (!dialog.isAdded) {
                    dialog.show(binding.getChildFragmentManager(), "2video")
                }
            }
            4 -> {
                val binding = target as MainFragment
                // The analytics call has its own try/catch, so a failure there is printed and does
                // not stop the navigation below.
                try {
                    LogUtils.e("MobClickEvent", "immediately_cleanup_click")
                    MobclickAgent.onEvent(
                        App.context,
                        "immediately_cleanup_click",
                        AnalyticsConstants.eventExtra
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // The activity is started for a result, so MainFragment receives the outcome in
                // onActivityResult under request code 1005.
                binding.startActivityForResult(
                    Intent(binding.requireContext(), MainDepthClearActivity::class.java),
                    1005
                )
            }
            else -> {
                // Any kind other than 0 to 4 lands here, so target must be a SlimmingDownFragment.
                // The interstitial ad load is requested before the UI-thread task is posted.
                val binding = target as SlimmingDownFragment
                AdLoaders.loadInterstitialAd(binding.requireActivity())
                binding.requireActivity().runOnUiThread(androidx.activity.h(3, binding))
            }
        }
    }
}

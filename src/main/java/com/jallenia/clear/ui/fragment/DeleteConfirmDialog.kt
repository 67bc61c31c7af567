/*
 * Shows a confirmation dialog for deleting the entries checked in InstalledApkListFragment. It is
 * passed to the reward ad loader as the callback to run. On confirm, it removes every checked
 * entry from the fragment's list, then refreshes the adapter and the counter. After that it
 * requests an interstitial ad and shows a toast; cancel only dismisses the dialog.
 */
package com.jallenia.clear.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.TextView
import ad.core.AdLoaders
import com.csxx.cleanmaster.R
import com.didichuxing.doraemonkit.util.ToastUtils

class DeleteConfirmDialog(private val fragment: InstalledApkListFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        val size = "${fragment.selectedItems.size}款应用"
        // 确认后移除已勾选的应用
        val onConfirm = {
            fragment.list.removeAll { it.isSelect }
            fragment.adapter.notifyDataSetChanged()
            fragment.updateSelectedCount(0, fragment.list.size) // 更新已选择数量
        }
        val view = LayoutInflater.from(context).inflate(R.layout.app_uninstall_dialog, null)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        view.findViewById<TextView>(R.id.tv_name).text = "确认删除"
        val content = SpannableStringBuilder("您勾选了")
        val sizeText = SpannableStringBuilder(size)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the red from spreading to text appended after it; with 3
        // selected, only "3款应用" is red.
        sizeText.setSpan(ForegroundColorSpan(Color.RED), 0, size.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.append(sizeText).append("确认删除?")
        tvContent.text = content
        val dialog = Dialog(context)
        dialog.setContentView(view)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            // Removal runs after dismissal. The counter then becomes 0 over the remaining count,
            // e.g. 0/2 after deleting 3 of 5 entries.
            onConfirm()
            AdLoaders.loadInterstitialAd(fragment.requireActivity())
            ToastUtils.showShort("删除成功")
        }
    }
}

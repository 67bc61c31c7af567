/*
 * Implements four unrelated list and tab callbacks on one object, and each callback casts the
 * single target to the screen it serves, so an instance only works for the callbacks that match
 * its target's type. Child clicks toggle image selection in an ImageListActivity and keep its
 * select-all control in step with that selection. Item clicks open a SlimmingDownActivity file in
 * another app through a FileProvider URI. Tab setup and load-more are handed to static helpers on
 * MonetaryUnitActivity and ArticlePageFragment.
 */
package com.ralterix.android.tools.conversion

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.csxx.cleanmaster.R
import com.jallenia.clear.ui.activity.ImageListActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralterix.android.tools.widget.article.ArticlePageFragment
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import app.util.FileUtils
import toast.ToastUtil
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.io.File

// Shared callback whose target decides which screen handles the event.
class CallbackDispatcher(val target: Any?) :
    TabLayoutMediator.TabConfigurationStrategy,
    OnLoadMoreListener,
    OnItemClickListener,
    OnItemChildClickListener {

    /**
     * Only the iv_select child toggles selection; a click on any other child view opens the
     * image's file instead.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val host = target as ImageListActivity
        if (view.id == R.id.iv_select) {
            host.images[position].isSelect = !host.images[position].isSelect
            host.mAdapter.notifyItemChanged(position)
            if (host.images[position].isSelect) {
                host.selectedItems.add(host.images[position])
            } else {
                host.selectedItems.remove(host.images[position])
            }

            // Select-all shows as on only when every image is in selectedItems: with 3 of 3 images
            // selected it turns on, and with 2 of 3 it turns off.
            if (host.selectedItems.size == host.images.size) {
                host.binding.selectStatusIcon.isSelected = true
                host.binding.selectAllText.text = "取消全选"
            } else {
                host.binding.selectStatusIcon.isSelected = false
                host.binding.selectAllText.text = "全选"
            }
        } else {
            FileUtils.openFile(host, File(host.images[position].filePath))
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        MonetaryUnitActivity.setupTab(target as MonetaryUnitActivity, tab, position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val host = target as SlimmingDownActivity
        val item = host.mFileInformationList[position]
        try {
            val fileType = item.fileName
            var mime = "*/*"
            when {
                fileType.contains("png", false) || fileType.contains("jpg", false) || fileType.contains("gif", false) -> {
                    mime = "image/*";
                }
                fileType.contains("mp4", false) -> {
                    mime = "video/*";
                }
            }
            val intent = Intent(Intent.ACTION_VIEW);
            val file = File(item.fileFrom);
            // The authority is the package name plus .fileProvider; a file outside the provider's
            // configured paths makes this throw, and the catch turns that into the failure toast.
            val uri = FileProvider.getUriForFile(host, host.packageName + ".fileProvider", file);
            intent.setDataAndType(uri, mime);
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK;
            host.startActivity(intent);
        } catch (e: Exception) {
            ToastUtil.show("打开文件失败!");
        }
    }

    override fun onLoadMore(refreshView: RefreshLayout) {
        ArticlePageFragment.handleLoadMore(target as ArticlePageFragment, refreshView)
    }
}

/*
 * Routes a click by the integer type to an action on target, casting target to the class that type
 * expects, so a mismatched pair throws ClassCastException. Type 0 retries a load-more through a
 * LoadMoreHelper and then posts a DispatchRunnable. Types 1 to 6 forward the click to an activity,
 * or close a screen or dialog. Every other type, negative ones included, runs the destroy-files
 * flow of a DestroyMusicFragment.
 */
package app.adapter

import android.content.Intent
import android.view.View
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.activity.LocationImageNewActivity
import com.jallenia.clear.ui.activity.MainLocationListActivity
import com.jallenia.clear.ui.activity.PermissionGuideActivity
import com.jallenia.clear.ui.fragment.DeleteMusicFilesCoroutine
import com.jallenia.clear.ui.fragment.DestroyMusicFragment
import kotlinx.coroutines.launch
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.loan.LoanLibActivity
import com.ralterix.android.tools.noise.NoiseCheckLibActivity
import dialog.DialogUtils
import json.JsonUtils
import cache.CacheStore
import com.chad.library.adapter.base.loadmore.LoadMoreStatus

class ClickHandler(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as LoadMoreHelper).let { helper ->
                if (helper.loadState == LoadMoreStatus.Fail || helper.loadState == LoadMoreStatus.Complete) {
                    helper.loadState = LoadMoreStatus.Loading
                    val adapter = helper.adapter
                    // 加载更多视图位于数据、头部和尾部之后
                    var position = -1
                    if (!adapter.hasEmptyView()) {
                        val headerLayoutCount = adapter.headerLayoutCount
                        // Example: 10 data items, 1 header and 1 footer give position 12, the slot
                        // after all of them. While an empty view is shown, position stays -1.
                        position = adapter.data.size + headerLayoutCount + adapter.footerLayoutCount
                    }
                    adapter.notifyItemChanged(position)
                    helper.loadState = LoadMoreStatus.Loading
                    // Posting defers the runnable to a later pass of the main loop. When the
                    // adapter has no RecyclerView, nothing is posted.
                    adapter.recyclerViewOrNull?.post(DispatchRunnable(0, helper))
                }
            }
            1 -> LoanLibActivity.process(target as LoanLibActivity, view)
            2 -> NoiseCheckLibActivity.process(target as NoiseCheckLibActivity, view)
            3 -> (target as LocationImageNewActivity).requireBinding().llSelect.visibility = View.GONE
            4 -> (target as MainLocationListActivity).run {
                selectedLocationList.let {
                    if (it.size > 0) {
                        val intent = Intent()
                        intent.setClass(
                            this,
                            LocationImageListActivity::class.java
                        )
                        // The list goes through CacheStore as JSON, not as an Intent extra, and
                        // the intent carries only the target class.
                        CacheStore.put("locationList", JsonUtils.toJson(it))
                        startActivity(intent)
                        finish()
                    } else {
                        showToast("无数据清理")
                    }
                }
            }
            5 -> (target as PermissionGuideActivity).finish()
            6 -> (target as QQClearDialog).dismiss()
            else -> (target as DestroyMusicFragment).run {
                // An empty selection only shows a toast. Otherwise the lambda handed to the dialog
                // launches DeleteMusicFilesCoroutine with the fragment as its argument.
                if (selectedFiles.size < 1) {
                    ToastUtils.showShort("请选择需要粉碎的内容")
                } else {
                    DialogUtils.showDestroyFileDialog(
                        requireContext()
                    ) { launch(block = DeleteMusicFilesCoroutine(this)) }
                }
            }
        }
    }
}

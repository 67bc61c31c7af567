/*
 * Lists cached APK entries that are not also in the cached app list, shows them in a RecyclerView,
 * and lets the user tick single items, toggle all, or drop the ticked ones from the list. Each
 * path that changes a selection ends in updateSummary, which recounts the ticked items and their
 * total size from the adapter's data. The select-all icon has no state of its own: every handler
 * recomputes it from the items, and forces it off when the list is empty. mAdapter is lateinit, so
 * initView must run before onResume or updateSummary read it.
 */
package com.jallenia.clear.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.ApkListAdapter
import com.jallenia.clear.databinding.ActivityClearApkPackageBinding
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import ad.core.AdLoaders
import click.setSafeClick
import app.model.ApkInfo
import app.util.ObservableManager
import viewext.setupDefaults

class FreeApkClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityClearApkPackageBinding>() {

    /**
     * Both cached lists are fetched once, when the activity is constructed, so later changes to
     * the cache do not reach this screen.
     */
    private val apkFiles = ObservableManager.instance.getCachedList("APK_KEY")
    private val appFiles = ObservableManager.instance.getCachedList("APP_KEY")
    private val items = ArrayList<ApkInfo>()
    lateinit var mAdapter: ApkListAdapter

    override fun getLayoutId() = R.layout.activity_clear_apk_package


    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        apkFiles.forEach {
            // An APK entry is kept only when the app list's contains check does not find it.
            if (!appFiles.contains(it)) {
                items.add(
                    ApkInfo(
                        packageName = it.apkPackageName,
                        name = it.fileName,
                        filePath = it.filePath,
                        size = it.fileSize
                    )
                )
            }
        }
        mAdapter = ApkListAdapter(items)
        binding.recyclerView.run {
            setupDefaults()
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@FreeApkClearActivity)
        }
        mAdapter.addChildClickViewIds(R.id.iv_select)
        // Toggles the tapped item, then sets the select-all icon on only when every item is
        // ticked.
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.data[position] as ApkInfo
            item.isSelect = !item.isSelect
            adapter.notifyDataSetChanged()
            updateSummary()
            // 更新"全选"复选框状态
            val selected = adapter.data.count { (it as ApkInfo).isSelect }
            // Without this guard an empty list would give 0 == 0 and show select-all as checked.
            if (adapter.data.size == 0) {
                binding.ivSelect.isSelected = false
            } else {
                binding.ivSelect.isSelected = selected == adapter.data.size
            }
        }

        binding.btnDelete.setOnClickListener {
            // Drops only the ticked entries from items. Afterwards nothing ticked remains, so
            // select-all is cleared unconditionally below.
            items.removeAll { it.isSelect }
            mAdapter.notifyDataSetChanged()
            updateSummary()
            binding.ivSelect.isSelected = false
        }

        binding.ivSelect.setSafeClick(2000L) {
            // True when at least one item is unticked. With 3 items and 2 ticked, everything
            // becomes ticked; with all 3 ticked, everything is cleared. An empty list gives false,
            // so nothing changes.
            val selectAll = mAdapter.data.any { !it.isSelect }
            mAdapter.data.forEach { it.isSelect = selectAll }
            mAdapter.notifyDataSetChanged()
            updateSummary()
            if (mAdapter.data.size == 0) {
                binding.ivSelect.isSelected = false
            } else {
                binding.ivSelect.isSelected = selectAll
            }
        }
        updateSummary()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        AdLoaders.loadInterstitialAd(this)
    }

    /**
     * Rewrites the "selected/total" count and the styled size text. Call it after any change to
     * isSelect or to the list.
     */
    fun updateSummary() {
        val selectedCount = mAdapter.data.count { it.isSelect }
        binding.tvApkCount.text = "已选：$selectedCount/${mAdapter.data.size}"
        // 统计已选大小
        val selectedSize = mAdapter.data.filter { it.isSelect }.sumOf { it.size }
        // Picks the largest unit the total reaches, using binary steps. For example, 1,572,864
        // bytes is at least 1 shl 20 (1,048,576), so it shows as 1.50 MB. Anything under 1 MB,
        // including 0, falls to KB, so an empty selection reads 0.00 KB.
        val sizePair = when {
            selectedSize >= 1L shl 30 -> Pair("%.2f".format(selectedSize.toFloat() / (1L shl 30)), "GB")
            selectedSize >= 1L shl 20 -> Pair("%.2f".format(selectedSize.toFloat() / (1L shl 20)), "MB")
            else -> Pair("%.2f".format(selectedSize.toFloat() / (1L shl 10)), "KB")
        }

        // The number and the unit each get their spans inside their own builder before being
        // appended. Each style then covers only its own piece: white bold 36dp for the number,
        // white bold 16dp for the unit.
        val sizeText = SpannedString(SpannableStringBuilder().apply {
            // 数字第一个span
            val numberSpans = arrayOf(
                ForegroundColorSpan(Color.WHITE),
                AbsoluteSizeSpan(36, true),
                StyleSpan(Typeface.BOLD)
            )
            val number = SpannableStringBuilder(sizePair.first)
            numberSpans.forEach {
                number.setSpan(it, 0, number.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            append(number)

            // 单位第二个span
            val unitSpans = arrayOf(
                ForegroundColorSpan(Color.WHITE),
                AbsoluteSizeSpan(16, true),
                StyleSpan(Typeface.BOLD)
            )
            val unit = SpannableStringBuilder(sizePair.second)
            unitSpans.forEach {
                unit.setSpan(it, 0, unit.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            append(unit)
        })
        binding.tvApkClearSize.text = sizeText
    }


    /**
     * Redraws the list and summary each time the screen returns, and recomputes select-all with
     * the same empty-list guard as the item handler.
     */
    override fun onResume() {
        super.onResume()
        mAdapter.notifyDataSetChanged()
        updateSummary()
        val selected = mAdapter.data.count { (it).isSelect }
        if (mAdapter.data.size == 0) {
            binding.ivSelect.isSelected = false
        } else {
            binding.ivSelect.isSelected = selected == mAdapter.data.size
        }
    }
}

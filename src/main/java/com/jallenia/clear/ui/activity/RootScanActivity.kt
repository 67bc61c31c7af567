/*
 * Scans the external storage root for files and lets the user pick some to clean. initView binds
 * the adapter to scanResults. It then starts a flow that is produced on the IO dispatcher and
 * passes each item to a size accumulator. It also wires the clean button, which stores the
 * selection and its total size in CacheStore, opens RootCleanActivity and closes this screen.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import android.os.Environment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.items.ScannedFileInfo
import app.clear.callbacks.RootScanRubbishFlow
import app.clear.callbacks.RootScanSizeAccumulator
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityRootScanBinding
import com.jallenia.clear.ui.adapter.RootCleanAdapter
import com.google.gson.Gson
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import cache.CacheStore
import click.throttleClick

class RootScanActivity : BaseAdActivity<BaseViewModel<*>, ActivityRootScanBinding>() {
    /**
     * Held so onDestroy can cancel the scan if the screen closes before the flow ends.
     */
    var scanJob: Job? = null

    var adShown = false

    /**
     * Total selected bytes; the clean button treats zero as nothing selected and stops there.
     */
    var selectedSize = 0L
    val rootPath by lazy { Environment.getExternalStorageDirectory().toString() }
    val scanResults by lazy { ArrayList<ScannedFileInfo>() }
    val adapter by lazy { RootCleanAdapter(R.layout.item_root_clean, scanResults) }
    val selectedItems by lazy { ArrayList<Any>() }

    override fun getLayoutId() = R.layout.activity_root_scan

    override fun initView() {
        binding.rootFileList.layoutManager = LinearLayoutManager(this)
        binding.rootFileList.adapter = adapter
        adapter.setOnItemClickListener(
            RootScanItemClickListener(
                this
            )
        )

        binding.ivBack.throttleClick(2000L) {
            finish()
        }

        // The scan runs on the IO dispatcher and is bound to the activity's lifecycle scope.
        val scanScope = lifecycleScope
        val flowOnIo = RootScanRubbishFlow(this@RootScanActivity)().flowOn(Dispatchers.IO)
        val mappedFlow = flowOnIo.onEach { RootScanSizeAccumulator(it, this@RootScanActivity)() }
        // onCompletion sits before catch, so rootScanRubbishJob runs whether the flow finishes,
        // fails or is cancelled; catch then ends the chain on an error without rethrowing it.
        scanJob = mappedFlow
            .onCompletion { rootScanRubbishJob() }
            .catch { }
            .launchIn(scanScope)

        binding.stvClean.throttleClick(2000L) {
            if (selectedSize == 0L) {
                showToast("请勾选至少一个文件")
                return@throttleClick
            }
            // The selection is serialized with Gson under root_clean_path and its size under
            // root_clean_length, so both values are already in CacheStore when RootCleanActivity
            // starts and this screen finishes.
            CacheStore.put("root_clean_path", Gson().toJson(selectedItems))
            CacheStore.put("root_clean_length", selectedSize)
            RootCleanActivity.start(
                this@RootScanActivity,
                "根目录清理",
                1,
                0,
                "lottie_anim_root_clean.json"
            )
            finish()
        }
    }

    /**
     * Picks the unit by binary thresholds and prints two decimals: 1536 is below 1048576, so it
     * shows 1.50 with KB; 0 takes the early path and shows a plain 0 with B.
     */
    fun updateSizeText(size: Long) {
        val formatter = DecimalFormat("0.00")
        if (size == 0L) {
            binding.cleanCountText.text = "0"
            binding.cleanUnitText.text = "B"
            return
        }
        when {
            size < 1024L -> {
                binding.cleanCountText.text = formatter.format(size.toDouble())
                binding.cleanUnitText.text = "B"
            }

            size < 1048576L -> {
                binding.cleanCountText.text = formatter.format(size.toDouble() / 1024)
                binding.cleanUnitText.text = "KB"
            }

            size < 1073741824L -> {
                binding.cleanCountText.text = formatter.format(size.toDouble() / 1048576)
                binding.cleanUnitText.text = "MB"
            }

            else -> {
                binding.cleanCountText.text = formatter.format(size.toDouble() / 1073741824)
                binding.cleanUnitText.text = "GB"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scanJob?.cancel()
        scanJob = null
    }

    /**
     * adShown limits the interstitial load to the first resume of this instance; later resumes,
     * such as returning from another screen, skip it.
     */
    override fun onResume() {
        super.onResume()
        if (!adShown) {
            adShown = true
            AdLoaders.loadInterstitialAd(this)
        }
    }
}

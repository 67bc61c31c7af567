/*
 * Shows finished scan results by updating the size text, status, bottom bar and list, then jumps
 * straight to an empty result page when scanResults holds nothing.
 */
package com.jallenia.clear.ui.activity

import android.view.View

fun RootScanActivity.rootScanRubbishJob() {

        if (!isFinishing) {
            updateSizeText(selectedSize)
            binding.scanStatusText.text = "可清理"
            binding.bottomActionLayout.visibility = View.VISIBLE
            adapter.notifyDataSetChanged()
        }

        if (!isFinishing && scanResults.isEmpty()) {
            CleanResultActivity.start(this, 1, 0L, "根目录清理", true)
            finish()
        }
}

package com.jallenia.clear.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import com.jallenia.clear.ui.fragment.LoadingDialogCoroutine
import kotlinx.coroutines.launch
import app.model.MainSafeModel

/**
 * Callback that runs LoadingDialogCoroutine in the fragment's coroutine scope, titled with the
 * tool's label. requireActivity throws if the fragment is detached.
 */
class ToolItemLauncher(private val fragment: OneClickCleanupKingToolFragment, private val item: MainSafeModel) : Function0<Unit> {
    override fun invoke() {
        fragment.launch {

            LoadingDialogCoroutine(
                activity = fragment.requireActivity() as AppCompatActivity,
                fragmentManager = fragment.parentFragmentManager,
                advanceInitAd = true, // 提前初始化广告
                animatForm = true,
                showHead = true,
                needRotate = true,
                title = item.text,
            )
        }
    }
}

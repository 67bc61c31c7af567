/*
 * Shows a non-cancelable loading dialog on the parent fragment manager, suspends for two seconds,
 * then passes the item's name to handleToolClick.
 */
package com.jallenia.clear.ui.fragment

import android.os.Bundle
import com.jallenia.clear.dialog.QQClearDialog
import com.csxx.cleanmaster.R
import dialog.NotCancelableDialogAction
import kotlinx.coroutines.delay
import app.model.MainSafeModel

suspend fun OneClickCleanupKingToolFragment.loadingDialogCoroutine(item: MainSafeModel) {
    val fragmentManager = parentFragmentManager
    val bundle = Bundle()
    val loadingDialog = QQClearDialog(R.layout.dialog_loading, NotCancelableDialogAction())
    bundle.putInt("ID_LAYOUT_SAVE_KEY", R.layout.dialog_loading)
    loadingDialog.arguments = bundle
    loadingDialog.isCancelable = false
    loadingDialog.show(fragmentManager, "tag_main")
    // If the calling coroutine is cancelled during the delay, delay throws CancellationException
    // and handleToolClick is never reached.
    delay(2000)
    handleToolClick(item.name)
}

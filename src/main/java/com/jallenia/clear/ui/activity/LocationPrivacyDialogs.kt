package com.jallenia.clear.ui.activity

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Tells the user the location-privacy clean is done; [onDone] runs once the dialog is closed.
 */
fun Activity.clearPrivacyLocationSuccess(onDone: () -> Unit) {
    if (isFinishing) return
    AlertDialog.Builder(this)
        .setTitle("清理成功")
        .setMessage("图片中的位置隐私已清理")
        .setPositiveButton("确定", null)
        .setOnDismissListener { onDone() }
        .show()
}

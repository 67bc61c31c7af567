package com.jallenia.clear.ui.activity

import android.content.Context
import android.content.pm.ApplicationInfo
import com.jallenia.clear.bean.FileBean
import java.io.File

object CommonUtils {
    /**
     * Installed apps as FileBean rows (label, package name, APK path and size). System apps are
     * listed only when includeSystem is true; excludeSelf leaves this app out.
     */
    fun getInstalledAppInfoList(context: Context, includeSystem: Boolean, excludeSelf: Boolean): ArrayList<FileBean> {
        val pm = context.packageManager
        val list = ArrayList<FileBean>()
        for (app in pm.getInstalledApplications(0)) {
            if (!includeSystem && (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0) continue
            if (excludeSelf && app.packageName == context.packageName) continue
            val label = app.loadLabel(pm).toString()
            val apk = app.publicSourceDir?.let { File(it) }
            list.add(
                FileBean(
                    fileName = label,
                    apkName = label,
                    apkPackageName = app.packageName,
                    filePath = apk?.path ?: "",
                    fileSize = apk?.length() ?: 0L
                )
            )
        }
        return list
    }
}

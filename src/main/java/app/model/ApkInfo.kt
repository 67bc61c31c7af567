package app.model

/** An APK file found on the device: the package it installs, its file name, path and size; isSelect is its tick. */
class ApkInfo(val packageName: String, val name: String, val filePath: String, val size: Long) {
    var isSelect: Boolean = false
}

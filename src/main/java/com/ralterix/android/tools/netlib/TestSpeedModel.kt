package com.ralterix.android.tools.netlib

/** One site of a speed-test list: its icon, name and the measured speed text. */
data class TestSpeedModel(
    val icon: Int,
    val name: String,
    var speed: String = ""
)

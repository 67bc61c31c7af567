package com.ralterix.android.tools.netlib

/** What [IpActivity] checks: the addresses of this phone. */
enum class CheckEnum(val title: String) {
    PHONE("本机IP")
}

package com.ralterix.android.tools.network

/** Reply wrapper of the tools server: [code] 200 means success, [msg] explains a failure. */
data class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
)

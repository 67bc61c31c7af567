package com.ralterix.android.tools.network

/** The tools server client (same as [apiLib]). */
fun getApiLib(): ApiLib = apiLib

/*
 * Holds the addresses a postal-code lookup returns; list defaults to null, so callers must handle
 * null as well as empty.
 */
package com.ralterix.android.tools.network.model

/** Addresses found for a postal code. */
data class PostCodeData(
    val list: List<PostCodeItem>? = null
)

data class PostCodeItem(
    val postNumber: String = "",
    val province: String = "",
    val city: String = "",
    val district: String = "",
    val address: String = ""
)

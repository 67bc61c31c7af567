package com.ralterix.android.tools.common

/**
 * Bridge from the tools screens to the host app: the host sets [listener] to open its withdraw
 * screen and to take the user's new gold balance after a reward.
 */
interface LibProjectListener {

    fun toWithDrawActivity()

    fun updateUserGold(receivePoint: String, point: String, money: String)

    companion object {
        var listener: LibProjectListener? = null
    }
}

// Stand-in for the in-house "extra info" module (not served; its server is not either): the
// request finds no entries, so the layout stays empty and the click callback is never called.
package com.ralterix.android.extrainfo

import kotlinx.coroutines.CoroutineScope

class ExtraInfoLoader(private val layout: ExtraInfoLayout) {
    fun load(
        scope: CoroutineScope,
        projectId: String,
        appClient: String,
        onItemClick: (ExtraInfoLayout.ExtraInfo) -> Unit,
    ) {
        layout.removeAllViews()
    }
}

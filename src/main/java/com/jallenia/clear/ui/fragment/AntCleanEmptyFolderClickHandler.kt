/*
 * Opens the empty-folder scan screen from the tools fragment, but only inside the callback given
 * to requestStoragePermission, so the launch depends on that method invoking it.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.KeyEmptyFolderScanActivity

class AntCleanEmptyFolderClickHandler(private val fragment: AntCleanUpToolsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.requestStoragePermission {
            val context = fragment.requireContext()
            context.startActivity(
                Intent(
                    context,
                    KeyEmptyFolderScanActivity::class.java
                )
            )
        }
    }
}

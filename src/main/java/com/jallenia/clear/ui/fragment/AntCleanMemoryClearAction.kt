/*
 * Asks the fragment for storage permission and passes AntCleanUsageStatsPermissionAction as the
 * callback.
 */
package com.jallenia.clear.ui.fragment

class AntCleanMemoryClearAction(private val fragment: AntCleanUpToolsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.requestStoragePermission(AntCleanUsageStatsPermissionAction(fragment))
    }
}

/*
 * Calls MFToolsFragment.requestStoragePermission and passes a CheckUsageStatsPermissionAction for
 * the same fragment as the follow-up action.
 */
package com.jallenia.clear.ui.fragment

/**
 * 请求使用情况权限（电池排行）
 */
class RequestUsagePermissionAction(private val fragment: MFToolsFragment) : () -> Unit {
    override fun invoke() {
        MFToolsFragment.requestStoragePermission(fragment, CheckUsageStatsPermissionAction(fragment))
    }
}

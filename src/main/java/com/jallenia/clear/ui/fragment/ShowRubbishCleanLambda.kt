/*
 * Callback that hands OpenRubbishCleanLambda to MFToolsFragment.requestStoragePermission as the
 * follow-up action.
 */
package com.jallenia.clear.ui.fragment

class ShowRubbishCleanLambda(val fragment: MFToolsFragment) : () -> Unit {

    override fun invoke() {
        MFToolsFragment.requestStoragePermission(fragment, OpenRubbishCleanLambda(fragment))
    }
}

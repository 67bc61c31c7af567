/*
 * Callback that calls runScan with argument 1 on its fragment.
 */
package com.jallenia.clear.ui.fragment

class SelectToolBoxTabOneLambda(val fragment: ToolBoxKeyFragment) : () -> Unit {

    override fun invoke() {
        fragment.runScan(1)
    }
}

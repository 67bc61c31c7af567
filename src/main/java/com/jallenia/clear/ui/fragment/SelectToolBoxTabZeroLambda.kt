/*
 * Callback that calls runScan with argument 0 on its fragment.
 */
package com.jallenia.clear.ui.fragment

class SelectToolBoxTabZeroLambda(val fragment: ToolBoxKeyFragment) : () -> Unit {

    override fun invoke() {
        fragment.runScan(0)
    }
}

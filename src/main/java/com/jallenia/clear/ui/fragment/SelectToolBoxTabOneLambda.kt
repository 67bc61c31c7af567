package com.jallenia.clear.ui.fragment

class SelectToolBoxTabOneLambda(val fragment: ToolBoxKeyFragment) : () -> Unit {

    override fun invoke() {
        // Selects tab index 1 on the bound fragment instance.
        ToolBoxKeyFragment.selectTab(fragment, 1)
    }
}

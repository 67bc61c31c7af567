package com.ralterix.android.tools.base

/**
 * A [BaseFragment] whose [lazyLoadData] runs once, on its first resume.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>> : BaseFragment<VM>() {

    private var lazyLoaded = false

    abstract fun lazyLoadData()

    /** A tap that asks the page to load again. */
    open fun manualClick() {}

    /** The app came back from the background while this page was shown. */
    open fun appFromBackground() {}

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyLoadData()
        }
    }
}

/*
 * A WebView subclass whose constructors all pass the caller's context through
 * fixedContextFowWebView before handing it to the matching WebView constructor.
 */
package com.ralterix.android.tools.webutil

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView
import androidx.annotation.RequiresApi

class FixedWebView : WebView {
    constructor(context: Context) : super(fixedContextFowWebView(context))
    constructor(context: Context, attrs: AttributeSet) : super(fixedContextFowWebView(context), attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        fixedContextFowWebView(context), attrs, defStyleAttr)

    /**
     * This form calls WebView's defStyleRes constructor, so it is marked for Lollipop and newer
     * only.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        fixedContextFowWebView(context), attrs, defStyleAttr, defStyleRes)

    companion object {
        // Returns baseContext unchanged, so WebView receives exactly the caller's context.
        private fun fixedContextFowWebView(baseContext: Context) : Context {
            return baseContext
        }
    }
}

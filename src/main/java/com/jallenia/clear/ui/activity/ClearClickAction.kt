/*
 * Click callback that sends any view click to MFQQClearActivity.startClearAd for its activity.
 */
package com.jallenia.clear.ui.activity

import android.view.View

internal class ClearClickAction(private val activity: MFQQClearActivity) : Function1<View, Unit> {
    override fun invoke(v: View) {
        MFQQClearActivity.startClearAd(this.activity)
    }
}

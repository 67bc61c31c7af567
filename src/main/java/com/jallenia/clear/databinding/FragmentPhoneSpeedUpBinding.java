/*
 * Exposes a RelativeLayout, its TextView, a tips TextView and an XMarqueeView as final fields, and
 * registers no observable fields with ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPhoneSpeedUpBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout clickLayout;
    @NonNull
    public final TextView clickText;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final com.stx.xmarqueeview.XMarqueeView marqueeView;

    /**
     * clickText and tipsText are both TextView, so swapping them at a call site compiles.
     */
    public FragmentPhoneSpeedUpBinding(Object _bindingComponent, View _root
        , RelativeLayout clickLayout, TextView clickText, TextView tipsText,
    com.stx.xmarqueeview.XMarqueeView marqueeView) {
        super(_bindingComponent, _root, 0);
            this.clickLayout = clickLayout;
            this.clickText = clickText;
            this.tipsText = tipsText;
            this.marqueeView = marqueeView;
    }

}

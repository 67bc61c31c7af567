/*
 * Keeps typed references to the views of a layout: one FrameLayout, a toolbar typed as a plain
 * View, and thirteen TextViews. A subclass supplies them by position to the constructor, which
 * stores each in a final @NonNull field; nothing is observed or computed here.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPhoneCheckBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAd;

    /**
     * Typed View, not Toolbar, so Toolbar methods need a cast through this field.
     */
    @NonNull
    public final View toolbar;

    @NonNull
    public final TextView tvReportTitle;

    @NonNull
    public final TextView tvMemory;

    @NonNull
    public final TextView tvMemoryPercent;

    @NonNull
    public final TextView tvStorage;

    @NonNull
    public final TextView tvStoragePercent;

    @NonNull
    public final TextView tvOtherClear;

    @NonNull
    public final TextView tvOtherDeepClear;

    @NonNull
    public final TextView tvOtherImproveSpeed;

    @NonNull
    public final TextView tvOtherTemp;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvStorageRisk;

    @NonNull
    public final TextView tvRunningRisk;

    @NonNull
    public final TextView tvTemperatureRisk;

    /**
     * Thirteen TextView arguments follow flAd and toolbar, and pairs such as tvStorage and
     * tvStoragePercent are told apart only by position.
     */
    protected FragmentPhoneCheckBinding(Object _bindingComponent, View _root, FrameLayout flAd, View toolbar, TextView tvReportTitle, TextView tvMemory, TextView tvMemoryPercent, TextView tvStorage, TextView tvStoragePercent, TextView tvOtherClear, TextView tvOtherDeepClear, TextView tvOtherImproveSpeed, TextView tvOtherTemp, TextView tvTemperature, TextView tvStorageRisk, TextView tvRunningRisk, TextView tvTemperatureRisk) {
        super(_bindingComponent, _root, 0);
        this.flAd = flAd;
        this.toolbar = toolbar;
        this.tvReportTitle = tvReportTitle;
        this.tvMemory = tvMemory;
        this.tvMemoryPercent = tvMemoryPercent;
        this.tvStorage = tvStorage;
        this.tvStoragePercent = tvStoragePercent;
        this.tvOtherClear = tvOtherClear;
        this.tvOtherDeepClear = tvOtherDeepClear;
        this.tvOtherImproveSpeed = tvOtherImproveSpeed;
        this.tvOtherTemp = tvOtherTemp;
        this.tvTemperature = tvTemperature;
        this.tvStorageRisk = tvStorageRisk;
        this.tvRunningRisk = tvRunningRisk;
        this.tvTemperatureRisk = tvTemperatureRisk;
    }
}

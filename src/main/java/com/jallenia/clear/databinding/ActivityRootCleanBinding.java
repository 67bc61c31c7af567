/*
 * Keeps the views of one layout in final fields filled once by the protected constructor of an
 * abstract ViewDataBinding: a FrameLayout, a RelativeLayout, a LinearLayout and seven TextViews.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.widget.RelativeLayout;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRootCleanBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cleanAdContainer;

    @NonNull
    public final TextView tvCleanCount;

    @NonNull
    public final TextView tvCleanUnit;

    @NonNull
    public final TextView tvFolderStatus;

    @NonNull
    public final TextView tvRootStatus;

    @NonNull
    public final TextView tvTitle;

    /**
     * layoutCleanCount and llLoading are declared after the first five TextViews and before
     * tvNumber and tvUnit. The constructor keeps that interleaved order.
     */
    @NonNull
    public final RelativeLayout layoutCleanCount;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvUnit;

    /**
     * Seven of the ten views are TextViews, including two count-and-unit pairs: tvCleanCount with
     * tvCleanUnit, and tvNumber with tvUnit. Swapping arguments within them still compiles.
     */
    protected ActivityRootCleanBinding(Object _bindingComponent, View _root, FrameLayout cleanAdContainer, TextView tvCleanCount, TextView tvCleanUnit, TextView tvFolderStatus, TextView tvRootStatus, TextView tvTitle, RelativeLayout layoutCleanCount, LinearLayout llLoading, TextView tvNumber, TextView tvUnit) {
        // The 0 tells ViewDataBinding there are no observable local fields.
        super(_bindingComponent, _root, 0);
        this.cleanAdContainer = cleanAdContainer;
        this.tvCleanCount = tvCleanCount;
        this.tvCleanUnit = tvCleanUnit;
        this.tvFolderStatus = tvFolderStatus;
        this.tvRootStatus = tvRootStatus;
        this.tvTitle = tvTitle;
        this.layoutCleanCount = layoutCleanCount;
        this.llLoading = llLoading;
        this.tvNumber = tvNumber;
        this.tvUnit = tvUnit;
    }
}

/*
 * Stores typed references to the views of a fragment layout, which a subclass hands over by
 * position to the constructor. They are kept in final @NonNull fields, and the binding observes no
 * data.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.stx.xmarqueeview.XMarqueeView;

public abstract class FragmentPhoneTrashClearBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group holds no views itself; setting its visibility applies to every view
     * it references in the layout, so emptyLayout shows or hides a set of views at once.
     */
    @NonNull
    public final Group emptyLayout;

    @NonNull
    public final ImageView mSdvBgSpeed;

    @NonNull
    public final ImageView ivBgShape;

    @NonNull
    public final LinearLayout llTips;

    @NonNull
    public final RelativeLayout mainBtn;

    @NonNull
    public final TextView mainBtnTv;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView scanRubbishNumber;

    @NonNull
    public final TextView mainTvUnit;

    /**
     * XMarqueeView comes from a third-party library, and this field exposes its own API without a
     * cast.
     */
    @NonNull
    public final XMarqueeView horseRaceLamp;

    protected FragmentPhoneTrashClearBinding(Object _bindingComponent, View _root, Group emptyLayout, ImageView mSdvBgSpeed, ImageView ivBgShape, LinearLayout llTips, RelativeLayout mainBtn, TextView mainBtnTv, TextView tvDetail, TextView scanRubbishNumber, TextView mainTvUnit, XMarqueeView horseRaceLamp) {
        super(_bindingComponent, _root, 0);
        this.emptyLayout = emptyLayout;
        this.mSdvBgSpeed = mSdvBgSpeed;
        this.ivBgShape = ivBgShape;
        this.llTips = llTips;
        this.mainBtn = mainBtn;
        this.mainBtnTv = mainBtnTv;
        this.tvDetail = tvDetail;
        this.scanRubbishNumber = scanRubbishNumber;
        this.mainTvUnit = mainTvUnit;
        this.horseRaceLamp = horseRaceLamp;
    }
}

/*
 * Holds the views of one layout in final fields of an abstract ViewDataBinding: a
 * ShapeLinearLayout, a RippleView, eleven ImageViews and two TextViews. A subclass passes every
 * view once through the protected constructor, and the fields stay fixed after that.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.jallenia.clear.view.weight.RippleView;

/**
 * The class is abstract, so an instance exists only through a subclass.
 */
public abstract class ActivityRubbishCleanBinding extends ViewDataBinding {
    @NonNull
    public final ShapeLinearLayout btnScanner;

    @NonNull
    public final RippleView scanAnimation;

    @NonNull
    public final ImageView backButton;

    /**
     * progress1 to progress5 are ImageViews, not ProgressBars, so they carry no progress value.
     */
    @NonNull
    public final ImageView progress1;

    @NonNull
    public final ImageView progress2;

    @NonNull
    public final ImageView progress3;

    @NonNull
    public final ImageView progress4;

    @NonNull
    public final ImageView progress5;

    /**
     * done1 to done5 pair with progress1 to progress5 by index only through their names. Both
     * groups are ImageViews, so a mix-up between them compiles.
     */
    @NonNull
    public final ImageView done1;

    @NonNull
    public final ImageView done2;

    @NonNull
    public final ImageView done3;

    @NonNull
    public final ImageView done4;

    @NonNull
    public final ImageView done5;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView sizeText;

    /**
     * The fifteen views arrive in field order. The ten numbered ImageViews make a misplaced
     * argument easy to miss.
     */
    protected ActivityRubbishCleanBinding(Object _bindingComponent, View _root, ShapeLinearLayout btnScanner, RippleView scanAnimation, ImageView backButton, ImageView progress1, ImageView progress2, ImageView progress3, ImageView progress4, ImageView progress5, ImageView done1, ImageView done2, ImageView done3, ImageView done4, ImageView done5, TextView titleText, TextView sizeText) {
        // The 0 means no observable local fields are tracked by ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.btnScanner = btnScanner;
        this.scanAnimation = scanAnimation;
        this.backButton = backButton;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.progress4 = progress4;
        this.progress5 = progress5;
        this.done1 = done1;
        this.done2 = done2;
        this.done3 = done3;
        this.done4 = done4;
        this.done5 = done5;
        this.titleText = titleText;
        this.sizeText = sizeText;
    }
}

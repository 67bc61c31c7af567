/*
 * Gives one fragment's code direct, typed access to the views of its layout: seventeen
 * ShapeTextView buttons, four GridLayouts and one FrameLayout. The abstract class only keeps the
 * references a subclass hands to its constructor after finding them under the root view; it holds
 * no data and runs no logic of its own. Fields are final and annotated @NonNull, so each is set
 * once, at construction, and readers expect it to be present.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public abstract class FragmentAntcleanupBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView btnEverBody2;

    @NonNull
    public final ShapeTextView btnEverBody3;

    @NonNull
    public final ShapeTextView btnEverBody4;

    @NonNull
    public final ShapeTextView btnEverBody5;

    @NonNull
    public final ShapeTextView btnEverBody6;

    @NonNull
    public final ShapeTextView btnEverBody7;

    @NonNull
    public final ShapeTextView btnEverBody8;

    /**
     * Field order is alphabetical by name, not numeric: btnType2 comes before btnType21, and
     * btnType3 comes after btnType23. The constructor follows the same order.
     */
    @NonNull
    public final ShapeTextView btnType1;

    @NonNull
    public final ShapeTextView btnType2;

    @NonNull
    public final ShapeTextView btnType21;

    @NonNull
    public final ShapeTextView btnType22;

    @NonNull
    public final ShapeTextView btnType23;

    @NonNull
    public final ShapeTextView btnType3;

    @NonNull
    public final ShapeTextView btnType31;

    @NonNull
    public final ShapeTextView btnType32;

    @NonNull
    public final ShapeTextView btnType33;

    @NonNull
    public final ShapeTextView btnType34;

    /**
     * Typed as GridLayout, so row and column settings can be changed through these fields without
     * a cast.
     */
    @NonNull
    public final GridLayout contentType11;

    @NonNull
    public final GridLayout contentType12;

    @NonNull
    public final GridLayout contentType2;

    @NonNull
    public final GridLayout contentType3;

    @NonNull
    public final FrameLayout flAd;

    /**
     * There are twenty-two arguments after the root, seventeen of them ShapeTextViews in a row;
     * they are assigned strictly by position, so an argument out of place silently binds the wrong
     * button.
     */
    protected FragmentAntcleanupBinding(Object _bindingComponent, View _root, ShapeTextView btnEverBody2, ShapeTextView btnEverBody3, ShapeTextView btnEverBody4, ShapeTextView btnEverBody5, ShapeTextView btnEverBody6, ShapeTextView btnEverBody7, ShapeTextView btnEverBody8, ShapeTextView btnType1, ShapeTextView btnType2, ShapeTextView btnType21, ShapeTextView btnType22, ShapeTextView btnType23, ShapeTextView btnType3, ShapeTextView btnType31, ShapeTextView btnType32, ShapeTextView btnType33, ShapeTextView btnType34, GridLayout contentType11, GridLayout contentType12, GridLayout contentType2, GridLayout contentType3, FrameLayout flAd) {
        // Zero observed local fields, so nothing in this binding reacts to data changes.
        super(_bindingComponent, _root, 0);
        this.btnEverBody2 = btnEverBody2;
        this.btnEverBody3 = btnEverBody3;
        this.btnEverBody4 = btnEverBody4;
        this.btnEverBody5 = btnEverBody5;
        this.btnEverBody6 = btnEverBody6;
        this.btnEverBody7 = btnEverBody7;
        this.btnEverBody8 = btnEverBody8;
        this.btnType1 = btnType1;
        this.btnType2 = btnType2;
        this.btnType21 = btnType21;
        this.btnType22 = btnType22;
        this.btnType23 = btnType23;
        this.btnType3 = btnType3;
        this.btnType31 = btnType31;
        this.btnType32 = btnType32;
        this.btnType33 = btnType33;
        this.btnType34 = btnType34;
        this.contentType11 = contentType11;
        this.contentType12 = contentType12;
        this.contentType2 = contentType2;
        this.contentType3 = contentType3;
        this.flAd = flAd;
    }
}

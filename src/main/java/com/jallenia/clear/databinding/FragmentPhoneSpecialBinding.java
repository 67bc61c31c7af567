/*
 * Holds six views of a fragment layout as final fields: two ShapeConstraintLayout entries, an ad
 * FrameLayout, two RecyclerViews and a Toolbar. The constructor stores each argument in the field
 * of the same name and passes 0 observable fields to ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPhoneSpecialBinding extends ViewDataBinding {
    @NonNull
    public final com.allen.library.shape.ShapeConstraintLayout clearVideoLayout;
    @NonNull
    public final com.allen.library.shape.ShapeConstraintLayout clearPictureLayout;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final RecyclerView specialFunctionList;
    @NonNull
    public final RecyclerView specialClearList;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The two ShapeConstraintLayout arguments share a type, and so do the two RecyclerView
     * arguments. Callers must keep video before picture and the function list before the clear
     * list, because the compiler cannot catch a swap.
     */
    public FragmentPhoneSpecialBinding(Object _bindingComponent, View _root
        , com.allen.library.shape.ShapeConstraintLayout clearVideoLayout,
    com.allen.library.shape.ShapeConstraintLayout clearPictureLayout, FrameLayout adContainer,
    RecyclerView specialFunctionList, RecyclerView specialClearList, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
            this.clearVideoLayout = clearVideoLayout;
            this.clearPictureLayout = clearPictureLayout;
            this.adContainer = adContainer;
            this.specialFunctionList = specialFunctionList;
            this.specialClearList = specialClearList;
            this.toolbar = toolbar;
    }

}

/*
 * Holds the views of a tool fragment layout that callers reach directly: one ad container, six
 * ShapeLinearLayout items, a ShapeTextView and a TextView. The constructor passes 0 as the
 * observable field count to ViewDataBinding, so no field here is watched for changes, and
 * subclasses supply every view already resolved.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMfToolBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout llDcjw;
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout llEyrjjc;
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout llHdpx;
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout llSjbd;
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout llSjjs;
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout llWlcs;
    @NonNull
    public final com.allen.library.shape.ShapeTextView tvGoThin;
    @NonNull
    public final TextView name2Text;

    /**
     * The arguments after the root map one-to-one onto the fields in declaration order. A subclass
     * must keep this order: all six item arguments share the type ShapeLinearLayout, so swapping
     * two of them still compiles.
     */
    public FragmentMfToolBinding(Object _bindingComponent, View _root
        , FrameLayout adContainer, com.allen.library.shape.ShapeLinearLayout dcjwItem,
    com.allen.library.shape.ShapeLinearLayout eyrjjcItem, com.allen.library.shape.ShapeLinearLayout hdpxItem,
    com.allen.library.shape.ShapeLinearLayout sjbdItem, com.allen.library.shape.ShapeLinearLayout sjjsItem,
    com.allen.library.shape.ShapeLinearLayout wlcsItem, com.allen.library.shape.ShapeTextView goThinButton,
    TextView name2Text) {
        super(_bindingComponent, _root, 0);
            this.flAd = adContainer;
            this.llDcjw = dcjwItem;
            this.llEyrjjc = eyrjjcItem;
            this.llHdpx = hdpxItem;
            this.llSjbd = sjbdItem;
            this.llSjjs = sjjsItem;
            this.llWlcs = wlcsItem;
            this.tvGoThin = goThinButton;
            this.name2Text = name2Text;
    }

}

package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the tool layout's views that callers reach by name. Each field is set once in the
 * constructor.
 */
public abstract class FragmentMfToolBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout dcjwItem;
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout eyrjjcItem;
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout hdpxItem;
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout sjbdItem;
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout sjjsItem;
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout wlcsItem;
    @NonNull
    public final com.allen.library.shape.ShapeTextView goThinButton;
    @NonNull
    public final TextView name2Text;

    /**
     * The subclass passes slots 4, 6, 9, 7, 10, 5, 8, 3, 2 in this order. The six layouts share a
     * type, so reordering still compiles but silently swaps views.
     */
    public FragmentMfToolBinding(Object _bindingComponent, View _root
        , FrameLayout adContainer, com.allen.library.shape.ShapeLinearLayout dcjwItem,
    com.allen.library.shape.ShapeLinearLayout eyrjjcItem, com.allen.library.shape.ShapeLinearLayout hdpxItem,
    com.allen.library.shape.ShapeLinearLayout sjbdItem, com.allen.library.shape.ShapeLinearLayout sjjsItem,
    com.allen.library.shape.ShapeLinearLayout wlcsItem, com.allen.library.shape.ShapeTextView goThinButton,
    TextView name2Text) {
        // The 0 means no observable fields are tracked, which matches onFieldChange handling no
        // cases.
        super(_bindingComponent, _root, 0);
            this.adContainer = adContainer;
            this.dcjwItem = dcjwItem;
            this.eyrjjcItem = eyrjjcItem;
            this.hdpxItem = hdpxItem;
            this.sjbdItem = sjbdItem;
            this.sjjsItem = sjjsItem;
            this.wlcsItem = wlcsItem;
            this.goThinButton = goThinButton;
            this.name2Text = name2Text;
    }

}

/*
 * Abstract ViewDataBinding that holds seven views of one layout: two text views, an image, a
 * recycler list and three container layouts. Subclasses supply them once through the constructor,
 * and it registers zero observable fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDepthImageBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat bottomLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayoutCompat toolbarLayout;

    /**
     * Parameters run title, toolbar, tip, image, content, bottom, recycler, which is not the field
     * declaration order. Callers must match this order, since several parameters share a type and
     * a swap would still compile.
     */
    public FragmentDepthImageBinding(Object obj, View view, TextView textView, LinearLayoutCompat linearLayoutCompat, TextView textView2, ImageView imageView2, LinearLayout linearLayout, LinearLayoutCompat linearLayoutCompat2, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.titleText = textView;
        this.toolbarLayout = linearLayoutCompat;
        this.tipText = textView2;
        this.imageView = imageView2;
        this.contentLayout = linearLayout;
        this.bottomLayout = linearLayoutCompat2;
        this.recyclerView = recyclerView2;
    }
}

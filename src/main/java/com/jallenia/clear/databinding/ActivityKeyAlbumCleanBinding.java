/*
 * Stores the views of a list layout in final fields set once by the protected constructor of this
 * abstract ViewDataBinding. They are two ImageViews, two LinearLayouts, a RecyclerView, a
 * ShapeTextView and three TextViews.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

public abstract class ActivityKeyAlbumCleanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSort;

    @NonNull
    public final LinearLayout layoutSort;

    @NonNull
    public final LinearLayout layoutTimeOption;

    /**
     * rvImages needs a layout manager and an adapter from its holder before it displays anything.
     */
    @NonNull
    public final RecyclerView rvImages;

    /**
     * tvDelImage is a ShapeTextView from the shape library, unlike the other tv-prefixed fields,
     * which are plain TextViews.
     */
    @NonNull
    public final ShapeTextView tvDelImage;

    @NonNull
    public final TextView tvImgCount;

    @NonNull
    public final TextView tvScanStatus;

    @NonNull
    public final TextView tvSortTime;

    /**
     * ivBack and ivSort, layoutSort and layoutTimeOption, and the three trailing TextViews each
     * share a type, so their order here must match the caller's.
     */
    protected ActivityKeyAlbumCleanBinding(Object _bindingComponent, View _root, ImageView ivBack, ImageView ivSort, LinearLayout layoutSort, LinearLayout layoutTimeOption, RecyclerView rvImages, ShapeTextView tvDelImage, TextView tvImgCount, TextView tvScanStatus, TextView tvSortTime) {
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.ivSort = ivSort;
        this.layoutSort = layoutSort;
        this.layoutTimeOption = layoutTimeOption;
        this.rvImages = rvImages;
        this.tvDelImage = tvDelImage;
        this.tvImgCount = tvImgCount;
        this.tvScanStatus = tvScanStatus;
        this.tvSortTime = tvSortTime;
    }
}

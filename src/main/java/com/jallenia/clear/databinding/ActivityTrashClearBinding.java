/*
 * Holds direct references to the trash-cleaning screen's views, filled once by a subclass
 * constructor from views it has already looked up. Callers read the public final fields instead of
 * searching the view tree each time.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenia.clear.view.weight.RippleView;

public abstract class ActivityTrashClearBinding extends ViewDataBinding {

    @NonNull
    public final Button btnClear;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final RecyclerView rcvTrash;
    @NonNull
    public final RelativeLayout rlLoading;
    @NonNull
    public final RippleView rv;
    @NonNull
    public final TextView tvScanHint;
    @NonNull
    public final TextView tvScanSize;
    @NonNull
    public final TextView tvTotalSize;

    /**
     * Arguments are matched by position, so two of the same type, such as the TextViews, could be
     * swapped and still compile while attaching the wrong view to a field. Passing zero to the
     * base constructor means no observable fields are tracked for this layout.
     */
    public ActivityTrashClearBinding(Object bindingComponent, View root, Button btnClear, ImageView ivBack,
        ImageView ivSelect, LottieAnimationView lottieView, RecyclerView rcvTrash,
        RelativeLayout rlLoading, RippleView rv, TextView tvClearSize, TextView tvScanHint,
        TextView tvScanSize, TextView tvTotalSize) {
        super(bindingComponent, root, 0);
        this.btnClear = btnClear;
        this.ivBack = ivBack;
        this.ivSelect = ivSelect;
        this.lottieView = lottieView;
        this.rcvTrash = rcvTrash;
        this.rlLoading = rlLoading;
        this.rv = rv;
        this.tvScanHint = tvScanHint;
        this.tvScanSize = tvScanSize;
        this.tvTotalSize = tvTotalSize;
    }

}

/*
 * Holds eight views of one screen as public final fields, so callers can reach them directly. A
 * subclass locates the views and passes them in, and the constructor stores each one under the
 * matching name.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

public abstract class ActivityRepeatFileClearBinding extends ViewDataBinding {

    @NonNull
    public final Button btnClear;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rcvFile;
    @NonNull
    public final RelativeLayout rlLoading;
    @NonNull
    public final ShapeTextView tvCancel;
    @NonNull
    public final TextView tvInspect;
    @NonNull
    public final TextView tvProgress;

    /**
     * Eight views in a fixed order; tvInspect and tvProgress are both TextViews, so swapping them
     * compiles but wires the wrong text.
     */
    public ActivityRepeatFileClearBinding(Object _bindingComponent, View _root
                , Button btnClear
                , ImageView ivBack
                , ProgressBar progressBar
                , RecyclerView rcvFile
                , RelativeLayout rlLoading
                , ShapeTextView tvCancel
                , TextView tvInspect
                , TextView tvProgress
            ) {
        // The 0 means no observable fields are registered, so onFieldChange has nothing to react
        // to.
        super(_bindingComponent, _root, 0);
        this.btnClear = btnClear;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.rcvFile = rcvFile;
        this.rlLoading = rlLoading;
        this.tvCancel = tvCancel;
        this.tvInspect = tvInspect;
        this.tvProgress = tvProgress;
    }

}

/*
 * Stores the views of one layout in final fields set once by the protected constructor of this
 * abstract ViewDataBinding. They are two Buttons, a CircularProgressView, an ImageView, a
 * ProgressBar, two RecyclerViews and five TextViews.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.clear.view.weight.CircularProgressView;

public abstract class ActivitySlimmingDownBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClear;

    /**
     * cvPercent has the app's own CircularProgressView type and pb is a platform ProgressBar, so
     * the layout holds two separate progress widgets.
     */
    @NonNull
    public final CircularProgressView cvPercent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ProgressBar pb;

    /**
     * rcvFile and rcvFunction are both RecyclerViews. Each needs its own layout manager and
     * adapter from the holder before it shows anything.
     */
    @NonNull
    public final RecyclerView rcvFile;

    @NonNull
    public final RecyclerView rcvFunction;

    /**
     * tvFunction is declared as a Button despite its tv prefix.
     */
    @NonNull
    public final Button tvFunction;

    @NonNull
    public final TextView tvInspect;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final TextView tvSdcardStatus;

    @NonNull
    public final TextView tvSlimmingFileTitle;

    @NonNull
    public final TextView tvTotalAndLeftSpace;

    /**
     * The same-typed pairs and groups can be swapped at the call site without a compile error: the
     * two Buttons, the two RecyclerViews and the five TextViews. The 0 passed on means no
     * observable fields are watched.
     */
    protected ActivitySlimmingDownBinding(Object _bindingComponent, View _root, Button btnClear, CircularProgressView cvPercent, ImageView ivBack, ProgressBar pb, RecyclerView rcvFile, RecyclerView rcvFunction, Button tvFunction, TextView tvInspect, TextView tvPercent, TextView tvSdcardStatus, TextView tvSlimmingFileTitle, TextView tvTotalAndLeftSpace) {
        super(_bindingComponent, _root, 0);
        this.btnClear = btnClear;
        this.cvPercent = cvPercent;
        this.ivBack = ivBack;
        this.pb = pb;
        this.rcvFile = rcvFile;
        this.rcvFunction = rcvFunction;
        this.tvFunction = tvFunction;
        this.tvInspect = tvInspect;
        this.tvPercent = tvPercent;
        this.tvSdcardStatus = tvSdcardStatus;
        this.tvSlimmingFileTitle = tvSlimmingFileTitle;
        this.tvTotalAndLeftSpace = tvTotalAndLeftSpace;
    }
}

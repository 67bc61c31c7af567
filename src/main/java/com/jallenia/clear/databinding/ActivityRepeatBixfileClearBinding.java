/*
 * Exposes eight views of one screen as public final fields, so callers can reach them without
 * searching the tree. A subclass supplies the views, and the constructor stores each one in its
 * field.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityRepeatBixfileClearBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat llInfo;
    @NonNull
    public final LinearLayoutCompat llScan;
    @NonNull
    public final LinearLayoutCompat llStartBg;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rcvFile;
    @NonNull
    public final TextView tvBigSize;
    @NonNull
    public final TextView tvInspect;
    @NonNull
    public final TextView tvRepeatSize;

    /**
     * Order matters: three LinearLayoutCompat and three TextView parameters share types, so a swap
     * compiles but binds the wrong views.
     */
    public ActivityRepeatBixfileClearBinding(Object _bindingComponent, View _root
                , LinearLayoutCompat llInfo
                , LinearLayoutCompat llScan
                , LinearLayoutCompat llStartBg
                , ProgressBar progressBar
                , RecyclerView rcvFile
                , TextView tvBigSize
                , TextView tvInspect
                , TextView tvRepeatSize
            ) {
        // The 0 registers no observable fields, so data changes never reach onFieldChange.
        super(_bindingComponent, _root, 0);
        this.llInfo = llInfo;
        this.llScan = llScan;
        this.llStartBg = llStartBg;
        this.progressBar = progressBar;
        this.rcvFile = rcvFile;
        this.tvBigSize = tvBigSize;
        this.tvInspect = tvInspect;
        this.tvRepeatSize = tvRepeatSize;
    }

}

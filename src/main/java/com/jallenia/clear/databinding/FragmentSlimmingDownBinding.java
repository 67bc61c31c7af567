/*
 * Keeps final, @NonNull references to the views of a fragment layout, passed in by a subclass and
 * stored without any other state or observed data.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.clear.view.weight.CircularProgressView;

public abstract class FragmentSlimmingDownBinding extends ViewDataBinding {
    /**
     * Typed Button although the name starts with tv; the same holds for tvGoClean.
     */
    @NonNull
    public final Button tvClean;

    @NonNull
    public final CircularProgressView blockPb;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final RecyclerView rvFile;

    @NonNull
    public final Button tvGoClean;

    @NonNull
    public final TextView tvFileComplete;

    @NonNull
    public final TextView tvCleanComplete;

    @NonNull
    public final TextView tvPro;

    @NonNull
    public final TextView tvSd;

    @NonNull
    public final TextView tvSpace;

    /**
     * Parameter names differ from the field names, so only position links them: btnClear becomes
     * tvClean, cvPercent blockPb, pb pbProgress, rcvFile rvContent, rcvFunction rvFile,
     * sdcardStatusTv tvGoClean, tvInspect tvFileComplete, tvNames tvCleanComplete, tvPercent
     * tvPro, tvSdcardStatus tvSd and tvTip tvSpace.
     */
    protected FragmentSlimmingDownBinding(Object _bindingComponent, View _root, Button btnClear, CircularProgressView cvPercent, FrameLayout flAd, ProgressBar pb, RecyclerView rcvFile, RecyclerView rcvFunction, Button sdcardStatusTv, TextView tvInspect, TextView tvNames, TextView tvPercent, TextView tvSdcardStatus, TextView tvTip) {
        super(_bindingComponent, _root, 0);
        this.tvClean = btnClear;
        this.blockPb = cvPercent;
        this.flAd = flAd;
        this.pbProgress = pb;
        this.rvContent = rcvFile;
        this.rvFile = rcvFunction;
        this.tvGoClean = sdcardStatusTv;
        this.tvFileComplete = tvInspect;
        this.tvCleanComplete = tvNames;
        this.tvPro = tvPercent;
        this.tvSd = tvSdcardStatus;
        this.tvSpace = tvTip;
    }
}

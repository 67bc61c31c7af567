/*
 * Binds a layout containing a DashboardView, two LiveChart views, several layout containers, eight
 * TextViews and two ShapeTextViews. It also holds a nested LayoutTop2Binding in titleBar.
 * Everything arrives once through the protected constructor and stays in final fields of this
 * abstract ViewDataBinding. The charts and dashboard come from outside libraries, so how they are
 * fed data is up to the code holding the binding.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.anderson.dashboardview.view.DashboardView;
import com.meltetia.livechart.view.LiveChart;

/**
 * The class is abstract, so only a subclass calling the protected constructor creates an instance.
 */
public abstract class ActivitySpeedBinding extends ViewDataBinding {
    @NonNull
    public final DashboardView speedView;

    @NonNull
    public final FrameLayout flBg;

    /**
     * downLiveLinechart and upLiveLinechart are both LiveChart views, and only their argument
     * order tells them apart.
     */
    @NonNull
    public final LiveChart downLiveLinechart;

    @NonNull
    public final LiveChart upLiveLinechart;

    @NonNull
    public final LinearLayout testSpeedInfo;

    @NonNull
    public final LinearLayoutCompat netSpeed;

    @NonNull
    public final FrameLayout history;

    /**
     * titleBar is itself a binding, not a View. It is passed in ready-made, and its views are
     * reached through its own fields.
     */
    @NonNull
    public final LayoutTop2Binding titleBar;

    @NonNull
    public final TextView tvCurrentSpeed;

    @NonNull
    public final TextView downloadSpeed;

    @NonNull
    public final TextView tvDownloadSpeedMain;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNetDelayMain;

    @NonNull
    public final TextView tvNetTypeMain;

    /**
     * tvRestart and tvStart are ShapeTextViews from the shape library, unlike the plain TextViews
     * around them.
     */
    @NonNull
    public final ShapeTextView tvRestart;

    @NonNull
    public final ShapeTextView tvStart;

    @NonNull
    public final TextView tvUploadSpeedMain;

    @NonNull
    public final TextView uploadSpeed;

    /**
     * The eighteen arguments after _root follow the field order exactly. Eight plain TextViews
     * share a type, so misordering among them compiles silently.
     */
    protected ActivitySpeedBinding(Object _bindingComponent, View _root, DashboardView speedView, FrameLayout flBg, LiveChart downLiveLinechart, LiveChart upLiveLinechart, LinearLayout testSpeedInfo, LinearLayoutCompat netSpeed, FrameLayout history, LayoutTop2Binding titleBar, TextView tvCurrentSpeed, TextView downloadSpeed, TextView tvDownloadSpeedMain, TextView tvName, TextView tvNetDelayMain, TextView tvNetTypeMain, ShapeTextView tvRestart, ShapeTextView tvStart, TextView tvUploadSpeedMain, TextView uploadSpeed) {
        // The 0 tells ViewDataBinding that no observable local fields exist here.
        super(_bindingComponent, _root, 0);
        this.speedView = speedView;
        this.flBg = flBg;
        this.downLiveLinechart = downLiveLinechart;
        this.upLiveLinechart = upLiveLinechart;
        this.testSpeedInfo = testSpeedInfo;
        this.netSpeed = netSpeed;
        this.history = history;
        this.titleBar = titleBar;
        this.tvCurrentSpeed = tvCurrentSpeed;
        this.downloadSpeed = downloadSpeed;
        this.tvDownloadSpeedMain = tvDownloadSpeedMain;
        this.tvName = tvName;
        this.tvNetDelayMain = tvNetDelayMain;
        this.tvNetTypeMain = tvNetTypeMain;
        this.tvRestart = tvRestart;
        this.tvStart = tvStart;
        this.tvUploadSpeedMain = tvUploadSpeedMain;
        this.uploadSpeed = uploadSpeed;
    }
}

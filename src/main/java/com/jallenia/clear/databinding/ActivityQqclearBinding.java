package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenia.clear.view.weight.RippleView;

public abstract class ActivityQqclearBinding extends ViewDataBinding {
    @NonNull
    public final View a;

    @NonNull
    public final LinearLayoutCompat e;

    @NonNull
    public final ImageView c;

    @NonNull
    public final RippleView d;

    @NonNull
    public final FrameLayout b;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView l;

    @NonNull
    public final ImageView g;

    @NonNull
    public final ImageView s;

    @NonNull
    public final LottieAnimationView t;

    @NonNull
    public final ImageView h;

    @NonNull
    public final LinearLayoutCompat i;

    @NonNull
    public final LinearLayoutCompat j;

    @NonNull
    public final LinearLayout k;

    @NonNull
    public final LinearLayoutCompat u;

    @NonNull
    public final FrameLayout m;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView o;

    @NonNull
    public final TextView p;

    @NonNull
    public final TextView q;

    @NonNull
    public final TextView r;

    protected ActivityQqclearBinding(Object _bindingComponent, View _root, View a, LinearLayoutCompat e, ImageView c, RippleView d, FrameLayout b, FrameLayout rootLayout, ImageView l, ImageView g, ImageView s, LottieAnimationView t, ImageView h, LinearLayoutCompat i, LinearLayoutCompat j, LinearLayout k, LinearLayoutCompat u, FrameLayout m, TextView n, TextView o, TextView p, TextView q, TextView r) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.e = e;
        this.c = c;
        this.d = d;
        this.b = b;
        this.rootLayout = rootLayout;
        this.l = l;
        this.g = g;
        this.s = s;
        this.t = t;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.u = u;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }
}

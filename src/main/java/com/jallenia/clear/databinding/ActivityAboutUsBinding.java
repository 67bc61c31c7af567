package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout textViewUserAgreement;

    @NonNull
    public final LinearLayout textViewPrivacyPolicy;

    @NonNull
    public final LinearLayout llQq;

    @NonNull
    public final TextView textViewAppNameDescription;

    @NonNull
    public final TextView textViewVersionCode;

    @NonNull
    public final TextView textViewAppName;

    protected ActivityAboutUsBinding(Object _bindingComponent, View _root, ImageView ivBack, LinearLayout textViewUserAgreement, LinearLayout textViewPrivacyPolicy, LinearLayout llQq, TextView textViewAppNameDescription, TextView textViewVersionCode, TextView textViewAppName) {
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.textViewUserAgreement = textViewUserAgreement;
        this.textViewPrivacyPolicy = textViewPrivacyPolicy;
        this.llQq = llQq;
        this.textViewAppNameDescription = textViewAppNameDescription;
        this.textViewVersionCode = textViewVersionCode;
        this.textViewAppName = textViewAppName;
    }
}

package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the back row and list views of the settings screen. No fields are observed.
 */
public abstract class ActivityUserSettingsBinding extends ViewDataBinding {

    public ActivityUserSettingsBinding(Object _bindingComponent, View _root, LinearLayout ivBack,
            RecyclerView userListView) {
        // Zero local fields: this binding never observes data.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.userListView = userListView;
    }

    // views
    @NonNull
    public final LinearLayout ivBack;
    @NonNull
    public final RecyclerView userListView;
}

/*
 * Exposes the uninstall app list screen's back button and list view as final fields set once by a
 * subclass.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityUninstallAppListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rcvPermission;

    /**
     * Zero local fields are declared, so nothing is observed.
     */
    public ActivityUninstallAppListBinding(Object bindingComponent, View root, ImageView ivBack,
        RecyclerView rcvPermission) {
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.rcvPermission = rcvPermission;
    }

}

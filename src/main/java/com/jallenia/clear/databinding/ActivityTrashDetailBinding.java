/*
 * Holds the trash-detail screen's views and its included title bar as final fields, filled once by
 * a subclass constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.clear.view.weight.RippleView;

public abstract class ActivityTrashDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button btnClear;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final RecyclerView rcvTrash;
    @NonNull
    public final RippleView rv;
    @NonNull
    public final IncludeTitleBarWhiteBinding titleBar;
    @NonNull
    public final TextView tvTotalSize;

    /**
     * titleBar is a nested binding object for an included title bar rather than a plain view. Zero
     * local fields are passed, so nothing is observed.
     */
    public ActivityTrashDetailBinding(Object bindingComponent, View root, Button btnClear,
        ImageView ivSelect, RecyclerView rcvTrash, RippleView rv, IncludeTitleBarWhiteBinding titleBar,
        TextView tvTotalSize) {
        super(bindingComponent, root, 0);
        this.btnClear = btnClear;
        this.ivSelect = ivSelect;
        this.rcvTrash = rcvTrash;
        this.rv = rv;
        this.titleBar = titleBar;
        this.tvTotalSize = tvTotalSize;
    }

}

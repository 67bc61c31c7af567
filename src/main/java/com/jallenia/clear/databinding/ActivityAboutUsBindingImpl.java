/*
 * Binds the about-us layout. A static table maps layout ids to slots, and the public constructor
 * uses it to collect the views once. It then hands selected views to the superclass and schedules
 * a first bind. A single dirty flag, guarded by the instance lock, records whether a bind is
 * pending; executeBindings only clears it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.csxx.cleanmaster.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {
    /**
     * Field initializers run after the superclass constructor returns, so this -1 is set first and
     * then replaced by 1 in invalidateAll. Any non-zero value means a bind is pending.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.iv_back, 1);
        viewIndexMap.put(R.id.tv_title, 2);
        viewIndexMap.put(R.id.tv_version, 3);
        viewIndexMap.put(R.id.ll_agreement, 4);
        viewIndexMap.put(R.id.ll_policy, 5);
        viewIndexMap.put(R.id.ll_qq, 6);
        viewIndexMap.put(R.id.tv_qq, 7);
        viewIndexMap.put(R.id.tv_version_channel, 8);
        viewIndexMap.put(R.id.extraInfoLayout, 9);
    }

    public ActivityAboutUsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Views are found once by mapBindings and passed to the private constructor. The array has
        // to exist before super() is called, and this chaining is what makes that possible.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }

    private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 (tv_title) and 9 (extraInfoLayout) are looked up but not passed on. Only slot 1
        // and slots 3 to 8 reach the superclass, in its parameter order.
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[8]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later lookup for the same view can return it
        // instead of creating another.
        this.setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id, but nothing is stored, so the value is ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps this write from interleaving with hasPendingBindings or executeBindings
        // on another thread.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Called after the lock is released; it only schedules a rebind and does not run one here.
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no bound expressions, so a bind does nothing except reset the pending mark
            // to 0.
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the app checker layout. mapBindings finds the views, five of them are
 * passed to the superclass, the root tag is cleared and reset to this binding, and a first bind is
 * scheduled. A lock-guarded dirty flag records pending work, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.csxx.cleanmaster.R;

public class ActivityAppCheckerBindingImpl extends ActivityAppCheckerBinding {
        /**
         * Set to -1 after the superclass constructor, and then changed to 1 when the constructor
         * calls invalidateAll.
         */
        public long dirtyFlags = -1L;

        @Nullable
        public static final SparseIntArray viewIndexMap;

static {
        viewIndexMap = new SparseIntArray();
        // Maps seven ids to slots 1 to 7. Slot 0 is the root ConstraintLayout, so mapBindings
        // needs 8 slots.
        viewIndexMap.put(R.id.rl_top, 1);
        viewIndexMap.put(R.id.iv_back, 2);
        viewIndexMap.put(R.id.tv_title, 3);
        viewIndexMap.put(R.id.lottie, 4);
        viewIndexMap.put(R.id.tv_tip, 5);
        viewIndexMap.put(R.id.tv_tip2, 6);
        viewIndexMap.put(R.id.fl_ad, 7);
        }

public ActivityAppCheckerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array is built here and passed to the private constructor, because it must exist
        // before super() runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexMap));
        }

private ActivityAppCheckerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 5 are passed in that order to match the tipSecondText and tipText
        // parameters; slot 6 is tv_tip2 and slot 5 is tv_tip. Slots 1 (rl_top) and 3 (tv_title)
        // are looked up but not kept.
        super(bindingComponent, root, (FrameLayout) bindings[7], (ImageView) bindings[2], (LottieAnimationView) bindings[4], (TextView) bindings[6], (TextView) bindings[5]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a lookup by the root returns this instance.
        this.setRootTag(root);
                invalidateAll();
        }

@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and ignores the value.
        return true;
        }

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
        }

@Override
public final void invalidateAll() {
synchronized (this) {
        // Guarded write, so it cannot interleave with executeBindings clearing the flag.
        dirtyFlags = 0x1L;
        }
        // Called after the lock is released; it only schedules the bind.
        requestRebind();
        }

@Override
public final boolean hasPendingBindings() {
synchronized (this) {
        if (dirtyFlags != 0) {
        // Non-zero means pending. This holds from construction until the first executeBindings.
        return true;
        }
        }
        return false;
        }

@Override
public final void executeBindings() {
synchronized (this) {
        // No views are updated, so binding only resets the flag to 0.
        this.dirtyFlags = 0;
        }
}
    }

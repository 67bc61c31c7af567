/*
 * Concrete binding for the ad-plug result layout. The constructor forwards four views that the
 * caller has already resolved, and a dirty flag guarded by the instance lock tracks whether a bind
 * is pending. invalidateAll sets the flag and requests a rebind, and executeBindings clears it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeRelativeLayout;
import com.csxx.cleanmaster.R;

public class ActivityAdPlugResultBindingImpl extends ActivityAdPlugResultBinding {
        /**
         * Starts at 0 and the constructor never calls invalidateAll, so hasPendingBindings returns
         * false until invalidateAll is called.
         */
        public long dirtyFlags;

        @Nullable
        public static final SparseIntArray viewIndexMap = new SparseIntArray();

static {
        viewIndexMap.put(R.id.layout_title, 1);
        viewIndexMap.put(R.id.iv_back, 2);
        viewIndexMap.put(R.id.iv_ad_clean, 3);
        viewIndexMap.put(R.id.tv_clean_ad_count, 4);
        viewIndexMap.put(R.id.tv_clean_tips, 5);
        viewIndexMap.put(R.id.fl_ad_container, 6);
        }

public ActivityAdPlugResultBindingImpl(Object bindingComponent, View root, FrameLayout adContainer, ImageView adCleanIcon, ShapeRelativeLayout titleLayout, TextView adCountText) {
        // Views arrive already resolved and go straight to the superclass; no tag is cleared and
        // setRootTag is not called.
        super(bindingComponent, root, adContainer, adCleanIcon, titleLayout, adCountText);
        }

@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the variable.
        return true;
        }

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, this always returns false.
        return false;
        }

@Override
public final void invalidateAll() {
// The lock keeps this write from racing with executeBindings, which clears the same flag.
synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
        }

@Override
public final boolean hasPendingBindings() {
synchronized (this) {
        // Any non-zero flag counts as pending. Only invalidateAll ever sets it non-zero.
        if (this.dirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

@Override
public final void executeBindings() {
synchronized (this) {
        // No bound expressions exist, so binding consists only of clearing the flag.
        this.dirtyFlags = 0;
        }
}
    }

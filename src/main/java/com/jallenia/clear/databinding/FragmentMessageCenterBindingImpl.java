/*
 * Binds a fragment layout's views for the data binding runtime. A static id table tells
 * mapBindings which slot each view with an id goes to. The private constructor hands the ad
 * container to the base class and casts the other views. invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings later only clears the flag, since there are no
 * expressions to evaluate.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.csxx.cleanmaster.R;

public class FragmentMessageCenterBindingImpl extends FragmentMessageCenterBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array that mapBindings returns; slot 0 is
        // left for the root, so R.id.fl_ad lands in bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_message_center_title, 1);
        sViewsWithIds.put(R.id.iv_message_center_empty_bg, 2);
        sViewsWithIds.put(R.id.iv_message_center_empty, 3);
        sViewsWithIds.put(R.id.fl_ad, 4);
    }

    /**
     * Every bit starts set, so hasPendingBindings is true from construction; the constructor's
     * invalidateAll then narrows the value to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentMessageCenterBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The array size 5 is the root slot plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentMessageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[4]
            );
        // the other views with ids are only cast, not kept
        ImageView emptyImage = (ImageView) bindings[3];
        ImageView emptyBackground = (ImageView) bindings[2];
        TextView titleText = (TextView) bindings[1];
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the layout whose root is a ConstraintLayout. Its id table mixes two R
 * classes: the title and content ids come from the imported R, and the rest come from the app
 * package's R written out in full. mapBindings fills ten slots from those ids. The private
 * constructor casts five slots into the parent's fields and four into type-checked locals, and the
 * root is tagged with this binding. Rebinding carries no data and only toggles a dirty flag under
 * the instance lock.
 */
package com.jallenia.clear.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;

public class ActivityClearApkPackageBindingImpl extends ActivityClearApkPackageBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 follow; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.iv_back, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.iv_apk, 4);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_apk_clear_size, 5);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.btn_delete, 6);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_apk_count, 7);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.iv_select, 8);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.recycler_view, 9);
    }
    public long mDirtyFlags = -1L;
    public ActivityClearApkPackageBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 10 = nine mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityClearApkPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The parent's fields come from slots 6, 8, 9, 5 and 7, in that argument order.
        super(bindingComponent, root
            , (com.allen.library.shape.ShapeTextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // views without fields, checked against their layout types
        androidx.constraintlayout.widget.ConstraintLayout content = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        // The view in slot 4 is cast to LottieAnimationView, so the layout must use that type for
        // it.
        com.airbnb.lottie.LottieAnimationView ivApk = (com.airbnb.lottie.LottieAnimationView) bindings[4];
        android.widget.ImageView ivBack = (android.widget.ImageView) bindings[2];
        android.widget.FrameLayout title = (android.widget.FrameLayout) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared, so the tag now points at this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public final boolean onFieldChange(int localFieldld, Object object, int fieldId) {
        return false;
    }
}

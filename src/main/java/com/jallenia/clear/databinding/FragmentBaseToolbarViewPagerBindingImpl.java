package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.csxx.cleanmaster.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Concrete binding for a layout rooted at a ConstraintLayout, holding a FrameLayout, an included
 * layout, a TabLayout and a ViewPager2. mapBindings fills six slots, and the included view is
 * wrapped through NullDataLayoutBinding.bind before the base class gets it. The constructor then
 * tags the root and calls invalidateAll. Because nothing is bound, executeBindings only clears the
 * dirty flag.
 */
public class FragmentBaseToolbarViewPagerBindingImpl extends FragmentBaseToolbarViewPagerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, all bits set, so the binding is pending from creation. It is guarded by this
     * object's lock.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 has no entry here and slots start at 2. Slot 1 is the FrameLayout cleared below,
        // and the iv_classify view at slot 4 is collected but passed nowhere.
        sparseIntArray.put(R.id.fragment_toolbar_null_data, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_classify, 4);
        sViewsWithIds.put(R.id.vp2, 5);
    }

    public FragmentBaseToolbarViewPagerBindingImpl(@NonNull View root,
          @Nullable DataBindingComponent component) {
        // Six slots cover indexes 0 through 5, the highest id slot being vp2 at 5.
        this(component, root,
        ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private FragmentBaseToolbarViewPagerBindingImpl(DataBindingComponent component, View root,
          Object[] bindings) {
        // The included layout is bound only when mapBindings found it. Otherwise null goes to the
        // base class in its place.
        super(component, root
            , bindings[2] != null ? NullDataLayoutBinding.bind((View) bindings[2]) : null
            , (TabLayout) bindings[3]
            , (ViewPager2) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // Runs after the root is tagged so the scheduled rebind sees a fully set up binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        // Accepts any id without storing it, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a phone check fragment layout for the data binding runtime. mapBindings fills a 19-slot
 * array from the id table, with a RelativeLayout root at slot 0. The private constructor passes
 * fifteen slots to the FragmentPhoneCheckBinding constructor and casts three more without keeping
 * them. The dirty-flag methods give a rebind cycle that sets no view values.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeTextView;
import com.csxx.cleanmaster.R;

public class FragmentPhoneCheckBindingImpl extends FragmentPhoneCheckBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen ids take slots 1 to 18, and the constructor reads them out of numeric order:
        // fl_ad at 12 is its first view argument and toolbar at 1 its second.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_device_info, 3);
        sViewsWithIds.put(R.id.tv_left_save_space_percent, 4);
        sViewsWithIds.put(R.id.tv_left_save_space, 5);
        sViewsWithIds.put(R.id.tv_left_running_percent, 6);
        sViewsWithIds.put(R.id.tv_left_running, 7);
        sViewsWithIds.put(R.id.tv_temperature, 8);
        sViewsWithIds.put(R.id.tv_tips1, 9);
        sViewsWithIds.put(R.id.tv_other_deep_clear, 10);
        sViewsWithIds.put(R.id.tv_other_clear, 11);
        sViewsWithIds.put(R.id.fl_ad, 12);
        sViewsWithIds.put(R.id.tv_tips2, 13);
        sViewsWithIds.put(R.id.tv_other_improve_speed, 14);
        sViewsWithIds.put(R.id.tv_tips3, 15);
        sViewsWithIds.put(R.id.tv_other_temp, 16);
        sViewsWithIds.put(R.id.tv_other_app_uninstall, 17);
        sViewsWithIds.put(R.id.tv_other_apk_delete, 18);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets the value to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentPhoneCheckBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 19 is the 18 ids in sViewsWithIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentPhoneCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifteen casts must line up with the base constructor's parameter order. To the
        // compiler the TextView slots are interchangeable, so swapping two indexes would bind the
        // wrong text view without any error. The toolbar slot is cast only to View, so any view
        // class passes it.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // the other views with ids are only cast, not kept
        ShapeTextView apkDeleteText = (ShapeTextView) bindings[18];
        // These ShapeTextView casts throw ClassCastException if the layout uses a plain TextView
        // for these ids.
        ShapeTextView appUninstallText = (ShapeTextView) bindings[17];
        TextView titleText = (TextView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        // After the root's layout tag is cleared, the binding itself is stored as the root's tag,
        // which is how DataBindingUtil.getBinding finds it again.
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

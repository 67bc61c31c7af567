/*
 * Concrete SMS-clear binding with a static table of view ids and a dirty flag that is read and
 * written under the instance lock. invalidateAll sets the flag and schedules a rebind,
 * executeBindings resets it, and hasPendingBindings reports whether that reset has happened yet.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenia.clear.view.weight.RippleView;
import com.csxx.cleanmaster.R;

@SuppressWarnings("unused")
public class ActivityMainSmsClearBindingImpl extends ActivityMainSmsClearBinding  {

    /**
     * Holds fourteen resource ids numbered 1 to 14 in insertion order; putting an id twice would
     * overwrite its index, and looking up an absent id yields 0.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.fl, 1);
        viewIdIndex.put(R.id.iv_bg_ab, 2);
        viewIdIndex.put(R.id.layout_title, 3);
        viewIdIndex.put(R.id.but_title_back, 4);
        viewIdIndex.put(R.id.tv_title, 5);
        viewIdIndex.put(R.id.layout_size_view, 6);
        viewIdIndex.put(R.id.iv_main_video_img, 7);
        viewIdIndex.put(R.id.tv_clear_size, 8);
        viewIdIndex.put(R.id.tv_clear_unit, 9);
        viewIdIndex.put(R.id.rcv, 10);
        viewIdIndex.put(R.id.but_start_clear_ripple, 11);
        viewIdIndex.put(R.id.ll_start_bg, 12);
        viewIdIndex.put(R.id.iv_start_ad_ic, 13);
        viewIdIndex.put(R.id.tv_start_clear, 14);
    }

    /**
     * Holds 1 between invalidateAll and the next executeBindings, and 0 otherwise.
     */
    public long dirtyFlags;

    public ActivityMainSmsClearBindingImpl(Object _bindingComponent, View root, RippleView startClearRipple, FrameLayout flContainer, FrameLayout sizeViewLayout, LottieAnimationView animationView, RecyclerView recyclerView, TextView clearSizeText, TextView clearUnitText, TextView startClearText) {
        super(_bindingComponent, root
                , startClearRipple
                , flContainer
                , sizeViewLayout
                , animationView
                , recyclerView
                , clearSizeText
                , clearUnitText
                , startClearText
                );
    }



    /**
     * Reads the flag under the lock so that a value set on another thread is seen; a nonzero value
     * means a rebind is still due.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // The rebind request comes after the flag is set and the lock is released.
        requestRebind();
    }

    /**
     * No fields are observed, so every change report is answered with false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id without keeping the value.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Setting the flag to 0 is the whole rebind; no view is written.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}

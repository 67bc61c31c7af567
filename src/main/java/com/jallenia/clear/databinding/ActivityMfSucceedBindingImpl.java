/*
 * Concrete binding for a success screen that passes its views to ActivityMfSucceedBinding and
 * keeps an eight-entry view-id table plus a lock-guarded dirty flag. invalidateAll raises the flag
 * and asks for a rebind, executeBindings lowers it, and hasPendingBindings reports it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.csxx.cleanmaster.R;

@SuppressWarnings("unused")
public class ActivityMfSucceedBindingImpl extends ActivityMfSucceedBinding  {

    /**
     * Holds eight ids indexed 1 to 8; get on an id that is not listed returns 0.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.rl_top, 1);
        viewIdIndex.put(R.id.iv_back, 2);
        viewIdIndex.put(R.id.tv_title, 3);
        viewIdIndex.put(R.id.ll_info, 4);
        viewIdIndex.put(R.id.lv_body, 5);
        viewIdIndex.put(R.id.tv_tips_bottom, 6);
        viewIdIndex.put(R.id.ll_succeed, 7);
        viewIdIndex.put(R.id.iv_succeed, 8);
    }

    /**
     * Holds 1 from invalidateAll until executeBindings, and 0 otherwise.
     */
    public long dirtyFlags;

    /**
     * Forwards the seven views to the superclass constructor in the order they are received.
     */
    public ActivityMfSucceedBindingImpl(Object _bindingComponent, View root, ImageView backImage, ImageView succeedImage, LinearLayout infoLayout, LinearLayout succeedLayout, LinearLayout bodyLayout, LottieAnimationView animationView, TextView bottomTipText) {
        super(_bindingComponent, root
                , backImage
                , succeedImage
                , infoLayout
                , succeedLayout
                , bodyLayout
                , animationView
                , bottomTipText
                );
    }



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
        // Issued after the lock is released.
        requestRebind();
    }

    /**
     * Returns false because nothing is observed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Any id is accepted and its value is dropped.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Resets the flag; no view is written.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}

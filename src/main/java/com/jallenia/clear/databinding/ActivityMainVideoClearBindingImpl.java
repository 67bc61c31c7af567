/*
 * Concrete video-clear binding with a static view-id table and a lock-guarded dirty flag.
 * invalidateAll raises the flag and requests a rebind, executeBindings lowers it, and
 * hasPendingBindings tells which state holds.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.csxx.cleanmaster.R;

@SuppressWarnings("unused")
public class ActivityMainVideoClearBindingImpl extends ActivityMainVideoClearBinding  {

    /**
     * Holds ten ids indexed 1 to 10, matching the first ten entries of the SMS screen's table id
     * for id and index for index.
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
    }

    /**
     * The methods below set it to 1 on invalidation and back to 0 after binding.
     */
    public long dirtyFlags;

    public ActivityMainVideoClearBindingImpl(Object _bindingComponent, View root, FrameLayout rootFrame, FrameLayout sizeViewLayout, LottieAnimationView animationView, ImageView bgImage, RecyclerView recyclerView, TextView titleText, TextView clearSizeText, TextView clearUnitText) {
        super(_bindingComponent, root
                , rootFrame
                , sizeViewLayout
                , animationView
                , bgImage
                , recyclerView
                , titleText
                , clearSizeText
                , clearUnitText
                );
    }



    /**
     * A nonzero flag means a rebind is outstanding; the read happens under the same lock as the
     * writes.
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
        // Called outside the synchronized block once the flag is 1.
        requestRebind();
    }

    /**
     * Returns false because no observable fields are registered, so nothing here prompts a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports success for any id and ignores the value.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Resets the flag and writes nothing to the views.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}

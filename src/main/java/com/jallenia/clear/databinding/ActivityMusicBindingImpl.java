/*
 * Concrete music-screen binding with a static view-id table and a dirty flag. invalidateAll sets
 * the flag, executeBindings clears it and hasPendingBindings reads it, each under the instance
 * lock.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.csxx.cleanmaster.R;

@SuppressWarnings("unused")
public class ActivityMusicBindingImpl extends ActivityMusicBinding  {

    /**
     * Holds eight ids indexed 2 to 9, so no id maps to 1; get on an id that is not listed returns
     * 0.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.title_bar, 2);
        viewIdIndex.put(R.id.ll_info_title, 3);
        viewIdIndex.put(R.id.tv_delete_music_num, 4);
        viewIdIndex.put(R.id.tv_total_music_num, 5);
        viewIdIndex.put(R.id.iv_all_selected, 6);
        viewIdIndex.put(R.id.rv_item, 7);
        viewIdIndex.put(R.id.cl_bottom, 8);
        viewIdIndex.put(R.id.tv_delete_btn, 9);
    }

    /**
     * 0 when idle, and 1 after invalidateAll until the next executeBindings.
     */
    public long dirtyFlags;

    public ActivityMusicBindingImpl(Object _bindingComponent, View root, ConstraintLayout bottomLayout, ImageView allSelectedImage, LinearLayout infoTitleLayout, LinearLayout titleBarLayout, RecyclerView itemList, TextView deleteNumText, TextView totalNumText, TextView deleteButtonText) {
        super(_bindingComponent, root
                , bottomLayout
                , allSelectedImage
                , infoTitleLayout
                , titleBarLayout
                , itemList
                , deleteNumText
                , totalNumText
                , deleteButtonText
                );
    }



    /**
     * Trace: invalidateAll makes this true, and executeBindings makes it false again.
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
        // Scheduled after the synchronized block ends.
        requestRebind();
    }

    /**
     * With no observed fields, every change report gets false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Any variable id is accepted and nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Resetting the flag is the whole binding pass, and the views are untouched.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}

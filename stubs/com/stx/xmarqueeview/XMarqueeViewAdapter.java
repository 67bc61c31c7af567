// Small working replacement for XMarqueeView (library not served): the adapter of the items it flips through.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class XMarqueeViewAdapter<T> {
    protected List<T> mDatas = new ArrayList<>();
    XMarqueeView view;

    /** A new, empty item view. */
    public abstract View onCreateView();

    /** Fills [view] with the item at [position]. */
    public abstract void onBindView(int position, View view);

    /** Shows the current data again in the view this adapter is set on. */
    public void notifyDataChanged() {
        if (view != null) {
            view.setAdapter(this);
        }
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}

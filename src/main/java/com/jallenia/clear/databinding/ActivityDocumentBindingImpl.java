/*
 * Binds the document screen, which has no variables. Twenty ids map to slots 2 to 21 of a
 * twenty-two-entry array, and the constructor passes twenty views from that array to the
 * superclass, among them the tab buttons with their labels and underline views, a RecyclerView and
 * a bottom ConstraintLayout. The view at slot 2 goes to IncludeTitleBarWhiteBinding.bind, and the
 * root RelativeLayout at slot 0 and llContent have their tags cleared. A single lock-guarded dirty
 * flag records whether executeBindings still has to run.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.csxx.cleanmaster.R;

public class ActivityDocumentBindingImpl extends ActivityDocumentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table starts at 2: slot 1 has no id entry here, yet it is passed to the superclass
        // as a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.ll_doc_btn, 3);
        sViewsWithIds.put(R.id.tv_doc_text, 4);
        sViewsWithIds.put(R.id.view_doc_line, 5);
        sViewsWithIds.put(R.id.ll_pdf_btn, 6);
        sViewsWithIds.put(R.id.tv_pdf_text, 7);
        sViewsWithIds.put(R.id.view_pdf_line, 8);
        sViewsWithIds.put(R.id.ll_ppt_btn, 9);
        sViewsWithIds.put(R.id.tv_ppt_text, 10);
        sViewsWithIds.put(R.id.view_ppt_line, 11);
        sViewsWithIds.put(R.id.ll_xls_btn, 12);
        sViewsWithIds.put(R.id.tv_xls_text, 13);
        sViewsWithIds.put(R.id.view_xls_line, 14);
        sViewsWithIds.put(R.id.ll_txt_btn, 15);
        sViewsWithIds.put(R.id.tv_txt_text, 16);
        sViewsWithIds.put(R.id.view_txt_line, 17);
        sViewsWithIds.put(R.id.rv_item, 18);
        sViewsWithIds.put(R.id.ll_bottom, 19);
        sViewsWithIds.put(R.id.tv_delete_btn, 20);
        sViewsWithIds.put(R.id.iv_all_selected, 21);
    }

    public ActivityDocumentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ActivityDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each tab has a slot triple of button, label and underline, for example doc is 3, 4, 5
        // and txt is 15, 16, 17. The superclass receives the labels and the underlines in doc,
        // pdf, ppt, txt, xls order.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[14]
            );
        // the included title bar is a plain layout, bound only for its views
        Object titleBar = bindings[2];
        // Skips the bind when no view was placed at slot 2, and the binding it returns is not
        // kept.
        if (titleBar != null) {
            IncludeTitleBarWhiteBinding.bind((View) titleBar);
        }
        // llContent is a superclass field, so this line depends on the super call above having set
        // it.
        llContent.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the whole layout dirty; executeBindings resets it to 0.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}

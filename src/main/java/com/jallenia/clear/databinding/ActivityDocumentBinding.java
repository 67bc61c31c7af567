/*
 * Binds a layout that has a RecyclerView, an ImageView, a delete area and five parallel groups
 * named doc, pdf, ppt, txt and xls. Each group is a LinearLayout, a TextView and a plain View.
 * Every view arrives once through the protected constructor and stays fixed in a final field. The
 * class holds no behavior of its own; anyone using the binding reads these fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDocumentBinding extends ViewDataBinding {
    /**
     * cbSelectAll is declared as an ImageView, which has no checked state of its own. Any selected
     * or unselected look must come from changing its image.
     */
    @NonNull
    public final ImageView cbSelectAll;

    /**
     * llDelete is a ConstraintLayout, even though every other ll-prefixed field here is a
     * LinearLayout.
     */
    @NonNull
    public final ConstraintLayout llDelete;

    @NonNull
    public final LinearLayout llDocBtn;

    @NonNull
    public final LinearLayout llPdfBtn;

    @NonNull
    public final LinearLayout llPptBtn;

    /**
     * llContent sits between llPptBtn and llTxtBtn in both field and parameter order. Adding a
     * group means keeping those positions aligned with the subclass's call.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llTxtBtn;

    @NonNull
    public final LinearLayout llXlsBtn;

    @NonNull
    public final RecyclerView rvFiles;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDocText;

    @NonNull
    public final TextView tvPdfText;

    @NonNull
    public final TextView tvPptText;

    @NonNull
    public final TextView tvTxtText;

    @NonNull
    public final TextView tvXlsText;

    /**
     * The five line fields are plain View instances. They pair with the matching Btn layout and
     * Text label only through their names.
     */
    @NonNull
    public final View viewDocLine;

    @NonNull
    public final View viewPdfLine;

    @NonNull
    public final View viewPptLine;

    @NonNull
    public final View viewTxtLine;

    @NonNull
    public final View viewXlsLine;

    /**
     * There are twenty views of only five types, so a misordered argument at the call site
     * compiles silently and binds a neighboring view.
     */
    protected ActivityDocumentBinding(Object _bindingComponent, View _root, ImageView cbSelectAll, ConstraintLayout llDelete, LinearLayout llDocBtn, LinearLayout llPdfBtn, LinearLayout llPptBtn, LinearLayout llContent, LinearLayout llTxtBtn, LinearLayout llXlsBtn, RecyclerView rvFiles, TextView tvDelete, TextView tvDocText, TextView tvPdfText, TextView tvPptText, TextView tvTxtText, TextView tvXlsText, View viewDocLine, View viewPdfLine, View viewPptLine, View viewTxtLine, View viewXlsLine) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.cbSelectAll = cbSelectAll;
        this.llDelete = llDelete;
        this.llDocBtn = llDocBtn;
        this.llPdfBtn = llPdfBtn;
        this.llPptBtn = llPptBtn;
        this.llContent = llContent;
        this.llTxtBtn = llTxtBtn;
        this.llXlsBtn = llXlsBtn;
        this.rvFiles = rvFiles;
        this.tvDelete = tvDelete;
        this.tvDocText = tvDocText;
        this.tvPdfText = tvPdfText;
        this.tvPptText = tvPptText;
        this.tvTxtText = tvTxtText;
        this.tvXlsText = tvXlsText;
        this.viewDocLine = viewDocLine;
        this.viewPdfLine = viewPdfLine;
        this.viewPptLine = viewPptLine;
        this.viewTxtLine = viewTxtLine;
        this.viewXlsLine = viewXlsLine;
    }
}

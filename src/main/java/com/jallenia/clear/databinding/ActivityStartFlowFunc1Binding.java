/*
 * Binds a layout of four numbered entries. Each entry is a ShapeTextView, an ImageView and two
 * TextViews, named Btn, Complete, Content and Title. There are also a back ImageView, a pending
 * TextView and a fifth ShapeTextView, btnCleanAll. All nineteen views arrive once through the
 * protected constructor and stay in final fields of this abstract ViewDataBinding. Entries are
 * matched across groups only by the index in their names.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * The class is abstract, so an instance exists only through a subclass supplying every view.
 */
public abstract class ActivityStartFlowFunc1Binding extends ViewDataBinding {
    /**
     * mustBackAny is an ImageView and the first argument after _root.
     */
    @NonNull
    public final ImageView mustBackAny;

    @NonNull
    public final TextView mustPendingTv;

    /**
     * The Btn, Complete, Content and Title fields are each numbered 1 to 4 in parallel. Entry n is
     * the set carrying index n in every group.
     */
    @NonNull
    public final ShapeTextView mustStartFlowFuncBtn1Any;

    @NonNull
    public final ShapeTextView mustStartFlowFuncBtn2Any;

    @NonNull
    public final ShapeTextView mustStartFlowFuncBtn3Any;

    @NonNull
    public final ShapeTextView mustStartFlowFuncBtn4Any;

    /**
     * The four Complete fields are ImageViews, and nothing in this class sets their image or
     * visibility.
     */
    @NonNull
    public final ImageView mustStartFlowFuncComplete1Any;

    @NonNull
    public final ImageView mustStartFlowFuncComplete2Any;

    @NonNull
    public final ImageView mustStartFlowFuncComplete3Any;

    @NonNull
    public final ImageView mustStartFlowFuncComplete4Any;

    /**
     * The Content and Title groups are eight TextViews in all, so an index swap among them, or
     * between groups, still compiles and binds the wrong view.
     */
    @NonNull
    public final TextView mustStartFlowFuncContent1Any;

    @NonNull
    public final TextView mustStartFlowFuncContent2Any;

    @NonNull
    public final TextView mustStartFlowFuncContent3Any;

    @NonNull
    public final TextView mustStartFlowFuncContent4Any;

    @NonNull
    public final TextView mustStartFlowFuncTitle1Any;

    @NonNull
    public final TextView mustStartFlowFuncTitle2Any;

    @NonNull
    public final TextView mustStartFlowFuncTitle3Any;

    @NonNull
    public final TextView mustStartFlowFuncTitle4Any;

    /**
     * btnCleanAll is declared last and passed last, outside the numbered groups.
     */
    @NonNull
    public final ShapeTextView btnCleanAll;

    /**
     * Nineteen views arrive in field order: the back view, the pending label, the four groups of
     * four, then btnCleanAll. A new entry must be inserted at matching positions in both lists.
     */
    protected ActivityStartFlowFunc1Binding(Object _bindingComponent, View _root, ImageView mustBackAny, TextView mustPendingTv, ShapeTextView mustStartFlowFuncBtn1Any, ShapeTextView mustStartFlowFuncBtn2Any, ShapeTextView mustStartFlowFuncBtn3Any, ShapeTextView mustStartFlowFuncBtn4Any, ImageView mustStartFlowFuncComplete1Any, ImageView mustStartFlowFuncComplete2Any, ImageView mustStartFlowFuncComplete3Any, ImageView mustStartFlowFuncComplete4Any, TextView mustStartFlowFuncContent1Any, TextView mustStartFlowFuncContent2Any, TextView mustStartFlowFuncContent3Any, TextView mustStartFlowFuncContent4Any, TextView mustStartFlowFuncTitle1Any, TextView mustStartFlowFuncTitle2Any, TextView mustStartFlowFuncTitle3Any, TextView mustStartFlowFuncTitle4Any, ShapeTextView btnCleanAll) {
        // The 0 means ViewDataBinding registers no observable local fields for this layout.
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustPendingTv = mustPendingTv;
        this.mustStartFlowFuncBtn1Any = mustStartFlowFuncBtn1Any;
        this.mustStartFlowFuncBtn2Any = mustStartFlowFuncBtn2Any;
        this.mustStartFlowFuncBtn3Any = mustStartFlowFuncBtn3Any;
        this.mustStartFlowFuncBtn4Any = mustStartFlowFuncBtn4Any;
        this.mustStartFlowFuncComplete1Any = mustStartFlowFuncComplete1Any;
        this.mustStartFlowFuncComplete2Any = mustStartFlowFuncComplete2Any;
        this.mustStartFlowFuncComplete3Any = mustStartFlowFuncComplete3Any;
        this.mustStartFlowFuncComplete4Any = mustStartFlowFuncComplete4Any;
        this.mustStartFlowFuncContent1Any = mustStartFlowFuncContent1Any;
        this.mustStartFlowFuncContent2Any = mustStartFlowFuncContent2Any;
        this.mustStartFlowFuncContent3Any = mustStartFlowFuncContent3Any;
        this.mustStartFlowFuncContent4Any = mustStartFlowFuncContent4Any;
        this.mustStartFlowFuncTitle1Any = mustStartFlowFuncTitle1Any;
        this.mustStartFlowFuncTitle2Any = mustStartFlowFuncTitle2Any;
        this.mustStartFlowFuncTitle3Any = mustStartFlowFuncTitle3Any;
        this.mustStartFlowFuncTitle4Any = mustStartFlowFuncTitle4Any;
        this.btnCleanAll = btnCleanAll;
    }
}

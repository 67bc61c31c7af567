/*
 * Holds typed references to two EditTexts, an ImageView and a RelativeLayout of the feedback
 * screen. It assigns the constructor arguments to fields by position and declares zero observable
 * fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText et;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout btnSubmit;
    public ActivityFeedbackBinding(Object bindingComponent, View root, EditText contactEdit, EditText inputEdit, ImageView addImage, RelativeLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.et = contactEdit;
        this.inputEdit = inputEdit;
        // Fields take their arguments by position, not by parameter name: addImage becomes ivBack
        // and rootLayout becomes btnSubmit.
        this.ivBack = addImage;
        this.btnSubmit = rootLayout;
    }
}

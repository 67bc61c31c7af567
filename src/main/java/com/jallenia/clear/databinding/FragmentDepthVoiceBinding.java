/*
 * Implements ViewBinding with no fields or views; getRoot, its only method, returns null.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 深度清理- 语音
 */
public final class FragmentDepthVoiceBinding implements ViewBinding{


    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}

package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Final ViewBinding type with no fields; its getRoot override is its only declared member.
 */
public final class ComonViewBootprogressbarBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}

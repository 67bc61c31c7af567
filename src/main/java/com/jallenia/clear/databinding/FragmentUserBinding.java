/*
 * Keeps public final references to a RecyclerView and a FrameLayout, both set once in the
 * constructor. It passes a local field count of 0, so no fields are observed.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentUserBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcvUser;
    @NonNull
    public final FrameLayout userAd;

    /**
     * The FrameLayout argument, last in the list, becomes userAd.
     */
    public FragmentUserBinding(Object _bindingComponent, View _root, LinearLayout ll_user_item,
                                     RecyclerView rcv_user, FrameLayout adFrame) {
        super(_bindingComponent, _root, 0);
        this.rcvUser = rcv_user;
        this.userAd = adFrame;
    }

}

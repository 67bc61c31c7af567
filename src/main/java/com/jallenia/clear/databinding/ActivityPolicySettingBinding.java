/*
 * Exposes four LinearLayout items and two TextViews of one layout as final fields of an abstract
 * ViewDataBinding, assigned once in the protected constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPolicySettingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemAbout;

    @NonNull
    public final LinearLayout itemPrivacy;

    @NonNull
    public final LinearLayout itemPermission;

    @NonNull
    public final LinearLayout itemAgreement;

    @NonNull
    public final TextView tvPhoneState;

    @NonNull
    public final TextView tvStorageState;

    /**
     * The four LinearLayouts share a type, as do the two TextViews, so a caller that reorders
     * arguments binds items to the wrong fields with no compile error. The 0 means no observable
     * fields are watched.
     */
    protected ActivityPolicySettingBinding(Object _bindingComponent, View _root, LinearLayout itemAbout, LinearLayout itemPrivacy, LinearLayout itemPermission, LinearLayout itemAgreement, TextView tvPhoneState, TextView tvStorageState) {
        super(_bindingComponent, _root, 0);
        this.itemAbout = itemAbout;
        this.itemPrivacy = itemPrivacy;
        this.itemPermission = itemPermission;
        this.itemAgreement = itemAgreement;
        this.tvPhoneState = tvPhoneState;
        this.tvStorageState = tvStorageState;
    }
}

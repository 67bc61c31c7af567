/*
 * Forwards the button choice from the SDK's open-or-install app dialog to the init callback held
 * in SdkInitHelper's init config.
 */
package app.ads.callback;

import android.util.SparseArray;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

public final class DialogClickListener implements GDTAppDialogClickListener {
    public final SdkInitHelper helper;

    public DialogClickListener(final SdkInitHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onButtonClick(int type) {
        // With no config or callback, the click is ignored.
        if (this.helper.initConfig == null || this.helper.initConfig.getInitCallback() == null) {
            return;
        }

        final SparseArray<Object> configMap = new SparseArray<>();
        androidx.appcompat.graphics.drawable.a_2.b(8212, configMap, -99999987, -99999985, Void.class);
        // Key 8095 carries the clicked button type. It is added to the same array after the call
        // with code 8212.
        configMap.put(8095, type);
        this.helper.initConfig.getInitCallback().apply(configMap);
    }
}

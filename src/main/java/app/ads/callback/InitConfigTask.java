/*
 * Wraps SdkInitHelper.initialize with a given MediationInitConfig, so initialization can be handed
 * to an executor or handler as a Runnable.
 */
package app.ads.callback;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public final class InitConfigTask implements Runnable {
    public final SdkInitHelper initHelper;
    public final MediationInitConfig initConfig;

    public InitConfigTask(final SdkInitHelper initHelper, final MediationInitConfig initConfig) {
        this.initHelper = initHelper;
        this.initConfig = initConfig;
    }

    @Override
    public final void run() {
        this.initHelper.initialize(this.initConfig);
    }
}

// Stand-in for the GroMore (CSJ mediation) SDK and its GDT adapter (not served): the GDT adapter's SDK initialiser.
package app.ads.callback;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

import java.util.Map;

public class SdkInitHelper {
    public MediationInitConfig initConfig;

    public void initialize(MediationInitConfig config) {
        this.initConfig = config;
    }

    public static Object parseMap(Map map) {
        return map;
    }
}

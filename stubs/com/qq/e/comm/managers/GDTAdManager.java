// Stand-in for the GDT / Tencent Ads SDK com.qq.e (not served): the ad manager. It has no app dialog to show (0).
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

public class GDTAdManager {
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}

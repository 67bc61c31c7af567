// Stand-in for the GDT / Tencent Ads SDK com.qq.e (not served): the listener of the open-or-install dialog.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int type);
}

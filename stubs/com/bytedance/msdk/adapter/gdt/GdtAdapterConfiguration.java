// Stand-in for the GroMore (CSJ mediation) SDK and its GDT adapter (not served): the GDT adapter configuration.
package com.bytedance.msdk.adapter.gdt;

public class GdtAdapterConfiguration {
    public void notifyInitTime(int status, long startTime, long endTime) {
    }
}

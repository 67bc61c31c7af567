package com.ralterix.android.tools.netlib;

import java.util.ArrayList;
import java.util.List;

/**
 * One speed-test run: network type, delay (ms), final download and upload speeds (bytes/s, -1
 * until measured) and the samples taken while each ran.
 */
public class NetWorkTestSpeedBean {
    private int netType = -1;
    private long netDelay = -1;
    private long downloading = -1;
    private long upload = -1;
    private final List<Long> listDownloadingSpeed = new ArrayList<>();
    private final List<Long> listUploadSpeed = new ArrayList<>();

    public int getNetType() { return netType; }
    public void setNetType(int netType) { this.netType = netType; }
    public long getNetDelay() { return netDelay; }
    public void setNetDelay(long netDelay) { this.netDelay = netDelay; }
    public long getDownloading() { return downloading; }
    public void setDownloading(long downloading) { this.downloading = downloading; }
    public long getUpload() { return upload; }
    public void setUpload(long upload) { this.upload = upload; }
    public List<Long> getListDownloadingSpeed() { return listDownloadingSpeed; }
    public List<Long> getListUploadSpeed() { return listUploadSpeed; }
}

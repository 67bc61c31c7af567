/*
 * Holds one region's fuel prices as Gson fills them. The JSON keys "0h", "92h", "95h" and "98h"
 * reach the oil fields through @SerializedName, and each getter returns its field as is, null when
 * the key was absent.
 */
package com.ralterix.android.tools.network.model;

import com.google.gson.annotations.SerializedName;

/** Fuel prices of one region: 0#, 92#, 95# and 98#. */
public class GasBean {
    private String city;
    @SerializedName("0h")
    private String oil0h;
    @SerializedName("92h")
    private String oil92h;
    @SerializedName("95h")
    private String oil95h;
    @SerializedName("98h")
    private String oil98h;

    public String getCity() { return city; }
    public String get0h() { return oil0h; }
    public String get92h() { return oil92h; }
    public String get95h() { return oil95h; }
    public String get98h() { return oil98h; }
}

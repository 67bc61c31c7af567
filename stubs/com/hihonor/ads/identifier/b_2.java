// Stand-in for the Honor ads identifier SDK com.hihonor.ads.identifier (not served): the connection
// to the identifier service; a bound service is accepted and no identifier is read.
package com.hihonor.ads.identifier;

import android.os.IBinder;

public class b_2 {
    public static void a(b_2 connection, IBinder service) {
    }
}

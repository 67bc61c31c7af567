// Small working replacement for XXPermissions' OnPermissionCallback (library not served).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions that were granted; allGranted is true when none was refused. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the refused permissions; neverAskAgain is true when the system will not ask again. */
    default void onDenied(List<String> permissions, boolean neverAskAgain) {
    }
}

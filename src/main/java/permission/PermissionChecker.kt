/*
 * Builds up a deduplicated list of permission names through chained addPermission calls, then asks
 * XXPermissions for all of them at once. request reports back through a lambda, and
 * requestPermissions through the four-method PermissionCallback. The static methods only check
 * whether a permission is granted and request nothing.
 */
package permission

import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Permission checks and requests of the screens. The static checks also know the permissions
 * granted on a settings page (all-files access, usage access, notifications...).
 */
class PermissionChecker(private val context: Context) {
    /**
     * Keeps the order in which names were first added, and both request methods pass this same
     * list.
     */
    private val permissions = ArrayList<String>()

    interface PermissionCallback {
        fun allRequestedPermissionsGranted()
        fun hasPermissionDenied()
        fun onPermissionRequested(permissions: MutableList<String>?)
        fun onRequestPermissionsResult(
            grantedPermissions: MutableList<String>?,
            deniedPermissions: MutableList<String>?,
            shouldShowRequestPermissionRationale: Boolean
        )
    }

    fun addPermission(permission: String): PermissionChecker {
        if (permission !in permissions) permissions.add(permission)
        return this
    }

    /**
     * Each name goes through the single-name overload, so repeats inside the list or of earlier
     * adds are dropped.
     */
    fun addPermission(permissions: List<String>): PermissionChecker {
        permissions.forEach { addPermission(it) }
        return this
    }

    /** Answers the permissions granted after the request and whether all of them were. */
    fun request(callback: (List<String>, Boolean) -> Unit) {
        XXPermissions.with(context).permission(permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                callback(permissions, allGranted)
            }

            override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {
                // This only answers (empty list, false) when the denied list is as long as the
                // requested one. For example, with 2 requested and 1 denied, this branch makes no
                // call.
                if (permissions.size == this@PermissionChecker.permissions.size) callback(emptyList(), false)
            }
        })
    }

    fun requestPermissions(callback: PermissionCallback) {
        // Hands over a copy of the list before the request starts.
        callback.onPermissionRequested(ArrayList(permissions))
        XXPermissions.with(context).permission(permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                // A partial grant reports nothing here, and the result comes through onDenied
                // instead.
                if (allGranted) {
                    callback.onRequestPermissionsResult(ArrayList(permissions), ArrayList(), false)
                    callback.allRequestedPermissionsGranted()
                }
            }

            override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {
                // The granted list is the requested list minus the denied ones. For example,
                // requesting [A, B] with [B] denied gives [A]. A rationale is shown unless the
                // user chose never to ask again.
                val granted = this@PermissionChecker.permissions.filter { it !in permissions }
                callback.onRequestPermissionsResult(ArrayList(granted), ArrayList(permissions), !neverAskAgain)
                callback.hasPermissionDenied()
            }
        })
    }

    companion object {
        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean = XXPermissions.isGranted(context, permission)

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean = isGranted(context, permission)
    }
}

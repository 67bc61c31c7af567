/*
 * Wraps a package name as its own data-class value for equality checks.
 */
package app.model

data class PermissionAppModel(val packageName: String)

/*
 * One permission with its description and a replaceable list of app strings; icon defaults to -1.
 */
package app.model

data class PermissionModel(val permissionName: String, val permissionDescribe: String, var appList: MutableList<String>, val permissionIcon: Int = -1)

/*
 * Builds, for nine permission keys, the packages of cached apps that request each one. It copies
 * those lists onto the activity's permission models by position, then drops models that have no
 * apps and refreshes the adapter and the count label.
 */
package app.clear.callbacks

import app.model.PermissionModel
import app.permission.getRequestedPermissions
import app.util.ObservableManager
import com.jallenia.clear.ui.activity.PermissionListActivity

fun PermissionLoadJob(activity: PermissionListActivity) {
    // LinkedHashMap keeps insertion order, so the nth key lines up with mPermissionList index n in
    // the copy loop below.
    val linkedMap = LinkedHashMap<String, MutableList<String>>()
    linkedMap["android.permission-group.LOCATION"] = ArrayList()
    linkedMap["android.permission-group.CAMERA"] = ArrayList()
    linkedMap["android.permission.RECORD_AUDIO"] = ArrayList()
    linkedMap["android.permission.READ_CONTACTS"] = ArrayList()
    linkedMap["android.permission.WRITE_CONTACTS"] = ArrayList()
    linkedMap["android.permission.ANSWER_PHONE_CALLS"] = ArrayList()
    linkedMap["android.permission.READ_CALL_LOG"] = ArrayList()
    linkedMap["android.permission.READ_SMS"] = ArrayList()
    linkedMap["android.permission.BIND_NOTIFICATION_LISTENER_SERVICE"] =
        ArrayList()
    val tempMap = LinkedHashMap<String, MutableList<String>>()
    tempMap.putAll(linkedMap)
    val list = ObservableManager.instance.getCachedList("APP_KEY")
    // For each permission, collect the packages of the cached apps that request it
    for ((key, _) in tempMap) {
        for (cachedAppBean in list) {
            // A key matches only if that exact string is in the returned permissions, and the
            // lookup runs once per key per cached app.
            if (getRequestedPermissions(cachedAppBean.packageName).contains(key)) {
                val pkgNames = tempMap[key]
                if (pkgNames != null) {
                    pkgNames.add(cachedAppBean.packageName)
                }
            }
        }
    }
    var index = 0
    for ((_, value) in tempMap) {
        // An empty list leaves the model's existing appList untouched, but index still advances so
        // later keys keep their positions. get(index) needs mPermissionList to reach every key
        // that has apps.
        if (value.size > 0) {
            activity.mPermissionList.get(index).appList = value
        }
        index++
    }
    val iterator: MutableIterator<*> = activity.mPermissionList.iterator()
    while (iterator.hasNext()) {
        val model = iterator.next() as PermissionModel
        if (model.appList.isEmpty()) {
            // The position is read before removal so the adapter is told where the model was.
            // After B at 1 leaves [A,B,C], C moves to 1.
            val position = activity.mPermissionList.indexOf(model)
            iterator.remove()
            activity.mPermissionAdapter.notifyItemRemoved(position)
        }
    }
    activity.mPermissionAdapter.notifyDataSetChanged()
    (activity.getBinding().tvSize).setText(activity.mPermissionList.size.toString())
}

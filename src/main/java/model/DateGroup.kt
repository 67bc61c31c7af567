package model

/**
 * The files of one folder key that share one calendar day (date is that day's start in millis);
 * isSelect is the group's select-all state.
 */
class DateGroup(val type: String, val items: ArrayList<FileItem>?, val date: Long) {
    var isSelect: Boolean = false
}

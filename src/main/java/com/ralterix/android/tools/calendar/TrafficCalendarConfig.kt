package com.ralterix.android.tools.calendar

import java.io.Serializable

/** Texts of the data-traffic screens; the classroom titles name its three sections. */
class TrafficCalendarConfig : Serializable {
    var classroomTitleException = "流量异常"
    var classroomTitleConversion = "流量单位换算"
    var classroomTitleProblem = "常见问题"
}

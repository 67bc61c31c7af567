package com.ralterix.android.tools.netlib

/**
 * The troubleshooting functions. 1 to 9 are the main grid (the symptoms of the questions in
 * [RemoveObstaclesConfig]), 10 to 15 the secondary tools.
 */
enum class RemoveObstaclesFunction(val functionDesc: String) {
    function1("网络诊断"),
    function2("上不了网"),
    function3("网速太慢"),
    function4("下载慢"),
    function5("打不开网页"),
    function6("游戏卡顿"),
    function7("视频卡顿"),
    function8("直播卡顿"),
    function9("网络优化"),
    function10("网络测速"),
    function11("WiFi分析"),
    function12("蹭网检测"),
    function13("Ping测试"),
    function14("IP查询"),
    function15("网速课堂")
}

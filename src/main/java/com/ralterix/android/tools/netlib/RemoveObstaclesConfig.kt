/*
 * Holds the settings for a group of network-troubleshooting screens in one mutable object. The
 * settings cover layout and drawable resource IDs, grid spacing, colors, status-bar flags, ad-type
 * numbers, user-facing texts and the site lists used for speed tests. Fields with a value on their
 * declaration are set first, in declaration order. The single init block then fills the function
 * lists, the texts and the four speed-test lists. Nothing here reads or checks the values: callers
 * read the public vars and may reassign any of them, and each instance builds its own ArrayLists,
 * so mutating one instance's lists leaves other instances untouched.
 */
package com.ralterix.android.tools.netlib

import com.ralterix.android.tools.common.ext.toColor

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializable lets an instance be written out whole, but that only succeeds at runtime if every
 * stored value, including the bean objects inside the lists, is itself serializable.
 */
class RemoveObstaclesConfig : Serializable {

    //-------主界面配置
    var mainSpanCount = 3
    /**
     * No unit is attached to these spacing numbers in this class; the code that applies them
     * decides whether they are pixels or dp.
     */
    var mainSpaceColumns = 0
    var mainSpaceRow = 0
    var mainSpaceColor = "#00000000".toColor()
    var mainItemLayoutResId = R.layout.item_remove_obstacles_main
    /**
     * Like the other lists and texts declared without a value, this must be assigned in the init
     * block before construction ends; Kotlin refuses to build the class if any such assignment is
     * removed.
     */
    var mainData: ArrayList<RemoveObstaclesBean>
    //-------主界面配置

    //-------二级界面配置
    var secondarySpanCount = 2
    /**
     * The secondary grid differs from the main grid only in its defaults: two spans and 10 in each
     * spacing direction, against three spans and 0 spacing.
     */
    var secondarySpaceColumns = 10
    var secondarySpaceRow = 10
    var secondarySpaceColor = "#00000000".toColor()
    var secondaryItemLayoutResId = R.layout.item_remove_obstacles_secondary
    var secondaryData: ArrayList<RemoveObstaclesBean>
    //-------二级界面配置

    //-------排障界面配置
    var layoutResIdRemoveObstacles = R.layout.activity_remove_obstacles
    var statusBarDarkFontRemoveObstacles = true
    var colorYse = "#426DFF".toColor()
    var colorNo = "#FF2828".toColor()
    /**
     * There are six colorLevelNew values and six descLevel texts, so any code that pairs them by
     * level number needs both sets kept the same size.
     */
    var colorLevelNew1 = "#3BD021".toColor()
    var colorLevelNew2 = "#21CC62".toColor()
    var colorLevelNew3 = "#3085FF".toColor()
    var colorLevelNew4 = "#FF501E".toColor()
    var colorLevelNew5 = "#E40D0D".toColor()
    var colorLevelNew6 = "#880E0E".toColor()
    var colorLevel1 = "#1FBB22".toColor()
    var colorLevel2 = "#FF8A35".toColor()
    var colorLevel3 = "#FF2828".toColor()
    var yseIconResId = R.drawable.ic_remove_obstacles_check_yes
    var noIconResId = R.drawable.ic_remove_obstacles_check_no

    var testSpeedItemLayoutResID = R.layout.item_remove_obstacles_test_speed
    var testSpeedSpanCount = 1
    var testSpeedSpaceColumns = 10
    var testSpeedSpaceRow = 0
    var testSpeedSpaceColor = "#00000000".toColor()

    /**
     * Ad-type fields are plain Ints whose meaning belongs to the code that reads them; this class
     * only stores them.
     */
    var adTypeRemoveObstacles = 0

    //-------排障界面配置

    //-------检测文案与测速站点
    var descLevel1: String
    var descLevel2: String
    var descLevel3: String
    var descLevel4: String
    var descLevel5: String
    var descLevel6: String

    var question1: String
    var question1_answer1: String

    var question2: String
    var question2_answer1: String

    var question3: String
    var question3_answer1: String

    var question4: String
    var question4_answer1: String
    var question4_answer2: String

    var question5: String
    var question5_answer1: String
    var question5_answer2: String

    var question6: String
    var question6_answer1: String
    var question6_answer2: String

    var question7: String
    var question7_answer1: String
    var question7_answer2: String

    var question8: String
    var question8_answer1: String

    /**
     * Each of these four lists receives exactly four entries in init, in the order of the add
     * calls rather than the order of the local vals.
     */
    var testSpeedWebList: ArrayList<RemoveObstaclesTestSpeedBean>
    var testSpeedGameList: ArrayList<RemoveObstaclesTestSpeedBean>
    var testSpeedVideoList: ArrayList<RemoveObstaclesTestSpeedBean>
    var testSpeedStreamList: ArrayList<RemoveObstaclesTestSpeedBean>

    var result1: String
    var result2: String
    var result3: String
    var result4: String
    var result5: String

    var dialogString1: String
    var dialogString2: String
    var dialogString3: String
    var dialogString4: String
    var dialogString5: String
    var dialogString6: String
    var dialogString7: String
    //-------检测文案与测速站点

    var wifiAnalysisLayoutResId = R.layout.activity_wifi_analysis
    var wifiAnalysisAdType = 1
    var wifiAnalysisStatusBarDarkFont = true
    var wifiAnalysisHistoryItemLayoutResId = R.layout.item_wifi_analysis_history
    var wifiAnalysisHistoryItemSpaceHeight = 1
    var wifiAnalysisHistoryItemSpaceColor = "#F1F1F1".toColor()

    var scanningInternetAdType = 1
    var scanningInternetLayoutResId = R.layout.activity_scanning_internet_new
    var scanningInternetItemLayoutResId = R.layout.item_scanning_internet_new
    var scanningInternetItemStyleType = 1
    var scanningInternetItemIconMyselfResId = R.drawable.scanning_myself_new
    var scanningInternetItemIconOtherResId = R.drawable.scanning_other_new
    var scanningInternetItemColorMyself = "#365EEC".toColor()
    var scanningInternetItemColorOther = "#36383E".toColor()
    /**
     * These labels take their values on the declaration, unlike the texts assigned in init, so
     * they are already set before the init block runs.
     */
    var scanningInternetItemMyselfTypeName = "通用设备"
    var scanningInternetItemOtherTypeName = "未知"
    var scanningInternetItemMyselfSuffix = "当前设备"


    var scanningInternetStatusBarDarkFont = false
    var testSpeedLayoutResId = R.layout.activity_test_speed_new
    var testSpeedItemLayoutResId = R.layout.item_test_speed_new
    var testSpeedAdType = 1
    var testSpeedStatusBarDarkFont = true
    var newWorkAdType = 0
    var newWorkStatusBarDarkFont = false
    var ipStatusBarDarkFont = false
    var ipLayoutResId = R.layout.activity_lib_ip_new
    var testSpeedTitle = ""

    var newWorkLayoutResId = R.layout.activity_net_work_new_v2

    //ip 页面图片角标
    var ipPhoneImageResId = R.drawable.ic_ip_phone_new

    /**
     * Kotlin runs property initializers and init blocks top to bottom, so this block runs after
     * every default above and can rely on them being set.
     */
    init {

        // Nine entries are built here, one for each of function1 to function9, and each pairs a
        // drawable with that function's functionDesc text; nine entries over mainSpanCount 3
        // divide evenly into 3 rows of 3.
        mainData = arrayListOf<RemoveObstaclesBean>().apply {
            // Only the first two entries pass a fourth argument, true; the other seven rely on the
            // constructor's default for that parameter.
            add(
                RemoveObstaclesBean(
                    R.drawable.ic_remove_obstacles_function_1,
                    RemoveObstaclesFunction.function1.functionDesc,
                    RemoveObstaclesFunction.function1,
                    true
                )
            )
            add(
                RemoveObstaclesBean(
                    R.drawable.ic_remove_obstacles_function_2,
                    RemoveObstaclesFunction.function2.functionDesc,
                    RemoveObstaclesFunction.function2,
                    true
                )
            )
            add(
                RemoveObstaclesBean(
                    R.drawable.ic_remove_obstacles_function_3,
                    RemoveObstaclesFunction.function3.functionDesc,
                    RemoveObstaclesFunction.function3
                )
            )
            add(
                RemoveObstaclesBean(
                    R.drawable.ic_remove_obstacles_function_4,
                    RemoveObstaclesFunction.function4.functionDesc,
                    RemoveObstaclesFunction.function4
                )
            )
            add(
                RemoveObstaclesBean(
                    R.drawable.ic_remove_obstacles_function_5,
                    RemoveObstaclesFunction.function5.functionDesc,
                    RemoveObstaclesFunction.function5
                )
            )
            add(
                RemoveObstaclesBean(
                    R.drawable.ic_remove_obstacles_function_6,
                    RemoveObstaclesFunction.function6.functionDesc,
                    RemoveObstaclesFunction.function6
                )
            )
            add(
                RemoveObstaclesBean(
                    R.drawable.ic_remove_obstacles_function_7,
                    RemoveObstaclesFunction.function7.functionDesc,
                    RemoveObstaclesFunction.function7
                )
            )
            add(
                RemoveObstaclesBean(
                    R.drawable.ic_remove_obstacles_function_8,
                    RemoveObstaclesFunction.function8.functionDesc,
                    RemoveObstaclesFunction.function8
                )
            )
            add(
                RemoveObstaclesBean(
                    R.drawable.ic_remove_obstacles_function_9,
                    RemoveObstaclesFunction.function9.functionDesc,
                    RemoveObstaclesFunction.function9
                )
            )
        }

        //副
        secondaryData = arrayListOf<RemoveObstaclesBean>().apply {

            // Entries are added in the order 10, 11, 13, 15, 12, 14 rather than numeric order, and
            // ArrayList keeps insertion order, so that is the order every reader of secondaryData
            // sees; six entries over secondarySpanCount 2 give 3 rows.
            add(
                RemoveObstaclesBean(
                    R.drawable.ic_remove_obstacles_function_10,
                    RemoveObstaclesFunction.function10.functionDesc,
                    RemoveObstaclesFunction.function10
                )
            )
            add(
                RemoveObstaclesBean(
                    R.drawable.ic_remove_obstacles_function_11,
                    RemoveObstaclesFunction.function11.functionDesc,
                    RemoveObstaclesFunction.function11
                )
            )
            add(
                RemoveObstaclesBean(
                    R.drawable.ic_remove_obstacles_function_13,
                    RemoveObstaclesFunction.function13.functionDesc,
                    RemoveObstaclesFunction.function13
                )
            )
            add(
                RemoveObstaclesBean(
                    R.drawable.ic_remove_obstacles_function_15,
                    RemoveObstaclesFunction.function15.functionDesc,
                    RemoveObstaclesFunction.function15
                )
            )
            add(
                RemoveObstaclesBean(
                    R.drawable.ic_remove_obstacles_function_12,
                    RemoveObstaclesFunction.function12.functionDesc,
                    RemoveObstaclesFunction.function12
                )
            )
            add(
                RemoveObstaclesBean(
                    R.drawable.ic_remove_obstacles_function_14,
                    RemoveObstaclesFunction.function14.functionDesc,
                    RemoveObstaclesFunction.function14
                )
            )
        }


        // The six level texts run from best at level 1 to worst at level 6.
        descLevel1 = "极好"
        descLevel2 = "很快"
        descLevel3 = "正常"
        descLevel4 = "较慢"
        descLevel5 = "很差"
        descLevel6 = "极差"

        //question
        question1 = "上不了网怎么办？"
        question1_answer1 = "正在帮您检测上不了网的问题"

        question2 = "网速太慢，经常卡顿"
        question2_answer1 = "正在帮您检测上网慢的问题"

        question3 = "下载文件慢"
        question3_answer1 = "正在帮您检测下载慢的问题"

        question4 = "打不开网页"
        question4_answer1 = "正在帮您检测打不开网页的问题"
        // Each answer2 text for questions 4 to 7 holds one %s slot, so formatting it needs one
        // argument; String.format with none throws MissingFormatArgumentException. Questions 1 to
        // 3 and 8 have no answer2 at all.
        question4_answer2 = "您的网络连接正常，%s将对热门网站进行测速，请稍等…"

        question5 = "玩游戏卡顿"
        question5_answer1 = "正在帮您检测玩游戏卡顿的问题"
        question5_answer2 = "您的网络连接正常，%s将对热门游戏进行测速，请稍等…"

        question6 = "看视频卡顿"
        question6_answer1 = "正在帮您检测看视频卡顿的问题"
        question6_answer2 = "您的网络连接正常，%s将对热门视频进行测速，请稍等…"

        question7 = "看直播卡顿"
        question7_answer1 = "正在帮您检测看直播卡顿的问题"
        question7_answer2 = "您的网络连接正常，%s将对热门直播进行测速，请稍等…"

        question8 = "我的网络需要优化吗？"
        question8_answer1 = "开始检测您的网络"


        // Each bean takes a drawable resource, a display name and a domain-style string, in that
        // order.
        testSpeedWebList = arrayListOf<RemoveObstaclesTestSpeedBean>().apply {

            val item1 = RemoveObstaclesTestSpeedBean(R.drawable.icon_web_sina, "新浪微博", "terraria.org")
            val item6 = RemoveObstaclesTestSpeedBean(R.drawable.icon_web_zh, "知乎", "zhihu.com")
            val item2 = RemoveObstaclesTestSpeedBean(R.drawable.icon_video_tencent, "腾讯视频", "v.qq.com")
            val item3 = RemoveObstaclesTestSpeedBean(R.drawable.icon_video_aqy, "爱奇艺", "iqiyi.com")


            // item6 is added second, so the web list reads item1, item6, item2, item3.
            add(item1)
            add(item6)
            add(item2)
            add(item3)
        }

        testSpeedGameList = arrayListOf<RemoveObstaclesTestSpeedBean>().apply {

            val item1 = RemoveObstaclesTestSpeedBean(R.drawable.icon_game_king, "王者荣耀", "pvp.qq.com")
            val item2 = RemoveObstaclesTestSpeedBean(R.drawable.icon_game_lol, "英雄联盟手游", "terraria.org")
            val item3 = RemoveObstaclesTestSpeedBean(R.drawable.icon_game_cf, "穿越火线", "cfm.qq.com")
            val item4 = RemoveObstaclesTestSpeedBean(R.drawable.icon_game_ys, "原神", "terraria.org")


            add(item1)
            add(item2)
            add(item3)
            add(item4)
        }

        testSpeedVideoList = arrayListOf<RemoveObstaclesTestSpeedBean>().apply {

            val item2 = RemoveObstaclesTestSpeedBean(R.drawable.icon_video_tencent, "腾讯视频", "v.qq.com")
            val item3 = RemoveObstaclesTestSpeedBean(R.drawable.icon_video_youku, "优酷", "youku.com")

            val item4 = RemoveObstaclesTestSpeedBean(R.drawable.icon_video_aqy, "爱奇艺", "iqiyi.com")


            add(item2)
            add(item3)
            add(item4)
            // Only three local vals are declared in this list; the fourth entry is built inline
            // here, so the list still ends with four entries like the others.
            add(RemoveObstaclesTestSpeedBean(R.drawable.icon_video_watermelon, "西瓜视频", "ixigua.com"))
        }

        testSpeedStreamList = arrayListOf<RemoveObstaclesTestSpeedBean>().apply {

            val item1 = RemoveObstaclesTestSpeedBean(R.drawable.icon_stream_dy, "抖音", "douyin.com")
            val item2 = RemoveObstaclesTestSpeedBean(R.drawable.icon_stream_ks, "快手", "kuaishou.com")
            val item3 = RemoveObstaclesTestSpeedBean(R.drawable.icon_stream_huya, "虎牙直播", "huya.com")
            val item4 = RemoveObstaclesTestSpeedBean(R.drawable.icon_stream_douyu, "斗鱼", "douyu.com")


            add(item1)
            add(item2)
            add(item3)
            add(item4)
        }

        //result
        result1 = "WiFi网络未连接。"
        result2 = "网络连接正常，可以正常上网。"
        result3 = "信号强度较差，建议将上网设备移动至光猫/路由器附近(1米内最佳)，重新进行检测。"
        result4 = "网速与周边网络使用人数、您的终端、路由器、网线均有关系，建议检查这些硬件设备。"
        // result5 has two %s slots, filled in argument order. For example, String.format(result5,
        // "X", "Y") places X before the first phrase and Y after it, while passing only one
        // argument throws MissingFormatArgumentException.
        result5 = "%s打开速度%s，建议优化网络后重试。"

        // Only dialogString1 takes an argument, one %s; dialogString2 to dialogString7 are fixed
        // texts ordered from fastest to slowest, six of them, matching the count of descLevel1 to
        // descLevel6.
        dialogString1 = "打开速度：%s"
        dialogString2 = "你的网速太棒了，网页蹭的一下就打开了"
        dialogString3 = "哇塞，你打开的网页秒开，可以畅享上网冲浪自由的感觉"
        dialogString4 = "你打开网页速度正常，和大部分小伙伴速度一致"
        dialogString5 = "你打开网页速度较慢，需要你耐心等候"
        dialogString6 = "你打开网页速度很差，可能存在无法访问的情况"
        dialogString7 = "你打开网页速度极差，请优化网络后重试"


    }
}

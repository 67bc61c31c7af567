/*
 * Builds the list of follow-up functions shown on the result screen, then displays it along with a
 * feed ad. On an IO coroutine it fills the activity's scanItems, cleanItems and resultItems with
 * fixed entries and drops some entries according to AnalyticsConstants.NAME. It then moves entries
 * into pendingItems by matching their scanItems positions against random draws, skipping the name
 * given in the intent's resultDisableName extra. Once that work is awaited, pendingItems backs a
 * ResultFunctionAdapter on binding.rcvFunction, so pendingItems must be complete before the
 * adapter is created.
 */
package app.clear.callbacks

import com.csxx.cleanmaster.R
import com.jallenia.clear.adapter.ResultFunctionAdapter
import com.jallenia.clear.ui.activity.ResultActivity
import ad.core.AdLoaders
import analytics.AnalyticsConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.model.ResultFunctionModel
import kotlin.random.Random

/**
 * Writes its results into fields of the passed activity rather than returning them, and suspends
 * until the lists are built.
 */
suspend fun CoroutineScope.resultInitDataCoroutine(context: ResultActivity){
    // The list building runs on Dispatchers.IO, and the Boolean it yields serves only as a
    // completion signal that is discarded after await.
    val job = async(Dispatchers.IO) {
        //全部功能
        context.scanItems = arrayListOf(
            ResultFunctionModel(
                R.mipmap.icon_result_apk,
                "安装包清理",
                "清理无用安装包",
                "立即清理",
                false
            ), ResultFunctionModel(
                R.mipmap.icon_result_uninstall,
                "软件卸载",
                "卸载不常用软件",
                "立即卸载",
                false
            ), ResultFunctionModel(
                R.mipmap.icon_result_wechat,
                "微信清理",
                "清理微信无用垃圾",
                "立即清理",
                false
            ), ResultFunctionModel(
                R.mipmap.icon_result_qq,
                "QQ清理",
                "清理QQ无用垃圾",
                "立即清理",
                false
            ), ResultFunctionModel(
                R.mipmap.icon_result_safe,
                "手机杀毒",
                "查杀手机病毒",
                "立即杀毒",
                true
            ), ResultFunctionModel(
                R.mipmap.icon_result_clear,
                "深度清理",
                "清理手机垃圾",
                "立即清理",
                false
            ), ResultFunctionModel(
                R.mipmap.icon_result_optimize,
                "卡慢优化",
                "消除卡慢、提升手机速度",
                "立即优化",
                true
            ), ResultFunctionModel(
                R.mipmap.icon_result_video,
                "视频清理",
                "清理无用视频",
                "立即清理",
                false
            ), ResultFunctionModel(
                R.mipmap.icon_result_speed_up,
                "手机加速",
                "加速手机内存",
                "立即加速",
                true
            )
        )
        //候补功能
        context.cleanItems = arrayListOf(
            ResultFunctionModel(
                R.mipmap.icon_result_apk,
                "安装包清理",
                "清理无用安装包",
                "立即清理",
                false
            ), ResultFunctionModel(
                R.mipmap.icon_result_uninstall,
                "软件卸载",
                "卸载不常用软件",
                "立即卸载",
                false
            ), ResultFunctionModel(
                R.mipmap.icon_result_wechat,
                "微信清理",
                "清理微信无用垃圾",
                "立即清理",
                false
            ), ResultFunctionModel(
                R.mipmap.icon_result_clear,
                "深度清理",
                "清理手机垃圾",
                "立即清理",
                false
            ), ResultFunctionModel(
                R.mipmap.icon_result_qq,
                "QQ清理",
                "清理QQ无用垃圾",
                "立即清理",
                false
            ), ResultFunctionModel(
                R.mipmap.icon_result_video,
                "视频清理",
                "清理无用视频",
                "立即清理",
                false
            )
        )
        //优先功能
        context.resultItems = arrayListOf(
            ResultFunctionModel(
                R.mipmap.icon_result_safe,
                "手机杀毒",
                "查杀手机病毒",
                "立即杀毒",
                true
            ), ResultFunctionModel(
                R.mipmap.icon_result_optimize,
                "卡慢优化",
                "消除卡慢、提升手机速度",
                "立即优化",
                true
            ), ResultFunctionModel(
                R.mipmap.icon_result_speed_up,
                "手机加速",
                "加速手机内存",
                "立即加速",
                true
            )
        )
        //通知栏清理同时加入全部功能和优先功能
        context.scanItems?.add(
            ResultFunctionModel(
                R.mipmap.icon_result_notification,
                "通知栏清理",
                "清理无用通知栏",
                "立即清理",
                true
            )
        )
        // The notification entry is appended last, so before filtering it sits at scanItems
        // position 9 and at the end of resultItems.
        context.resultItems?.add(
            ResultFunctionModel(
                R.mipmap.icon_result_notification,
                "通知栏清理",
                "清理无用通知栏",
                "立即清理",
                true
            )
        )

        // Any other NAME leaves every list whole, and cleanItems is never filtered here, so its
        // entries can only qualify through positions that still exist in scanItems.
        when (AnalyticsConstants.NAME) {
            "001" -> {  //移除杀毒、卡慢优化、加速功能
                context.scanItems?.removeIf { it.functionName == "手机杀毒" || it.functionName == "卡慢优化" || it.functionName == "手机加速" }
                context.resultItems?.removeIf { it.functionName == "手机杀毒" || it.functionName == "卡慢优化" || it.functionName == "手机加速" }
            }

            "002" -> {
                context.scanItems?.removeIf { it.functionName == "微信清理" || it.functionName == "QQ清理" || it.functionName == "深度清理" }
                context.resultItems?.removeIf { it.functionName == "微信清理" || it.functionName == "QQ清理" || it.functionName == "深度清理" }
            }
        }

        // A missing extra becomes the string "null" through Kotlin's nullable toString, which
        // matches no functionName, so nothing is excluded.
        context.resultSummary = context.intent.getStringExtra("resultDisableName").toString() // 与此同名的功能不加入列表

        // These are ten independent draws from 0 to 6 inclusive. An item qualifies when its
        // scanItems position equals any draw, so a position of 7 or higher, or -1 when indexOf
        // finds no match, never qualifies. Before filtering, the last three scanItems entries sit
        // at 7, 8 and 9.
        var index1 = (0..6).random(Random)
        var index2 = (0..6).random(Random)
        var index3 = (0..6).random(Random)
        var index4 = (0..6).random(Random)
        var index5 = (0..6).random(Random)
        var index6 = (0..6).random(Random)
        var index7 = (0..6).random(Random)
        var index8 = (0..6).random(Random)
        var index9 = (0..6).random(Random)
        var index10 = (0..6).random(Random)

        //只加入在全部功能中的位置命中某个随机下标的功能
        val actionOfFun = context.resultItems?.forEach {
            if (it.functionName != context.resultSummary && (context.scanItems?.indexOf(it) == index1 || context.scanItems?.indexOf(it) == index2 || context.scanItems?.indexOf(it) == index3 || context.scanItems?.indexOf(it) == index4 || context.scanItems?.indexOf(it) == index5 || context.scanItems?.indexOf(it) == index6 || context.scanItems?.indexOf(it) == index7 || context.scanItems?.indexOf(it) == index8 || context.scanItems?.indexOf(it) == index9 || context.scanItems?.indexOf(it) == index10)) {
                // Random.nextInt(1, 4) returns 1 to 3, and size must already be 0, so the first
                // test always holds. Only an empty pendingItems admits an item, which means this
                // loop adds at most one priority item.
                if (context.pendingItems.size <= Random.nextInt(1, 4) && context.pendingItems.size == 0) {
                    context.pendingItems.add(it)
                }
            }
        }
        //不足3个时从候补功能补充
        if (context.pendingItems.size < 3) {
            // Example: if the priority pass added the item found at scanItems position 4 and the
            // draws include 0 and 3, this pass walks cleanItems in its own order and adds the
            // items found at positions 0 and 3, bringing the total to three.
            val actionOfFun2 = context.cleanItems?.forEach {
                if (it.functionName != context.resultSummary && (context.scanItems?.indexOf(it) == index1 || context.scanItems?.indexOf(it) == index2 || context.scanItems?.indexOf(it) == index3 || context.scanItems?.indexOf(it) == index4 || context.scanItems?.indexOf(it) == index5 || context.scanItems?.indexOf(it) == index6 || context.scanItems?.indexOf(it) == index7 || context.scanItems?.indexOf(it) == index8 || context.scanItems?.indexOf(it) == index9 || context.scanItems?.indexOf(
                        it
                    ) == index10)
                ) {
                    // Caps pendingItems at three, and since cleanItems and resultItems share no
                    // function names, these two passes never add the same name twice.
                    if (context.pendingItems.size < 3) {
                        context.pendingItems.add(it)
                    }
                }

            }
        }
        true
    }
    // Awaiting here ensures the adapter below is built only after pendingItems is complete, and
    // the code that follows runs in the caller's context rather than on IO.
    job.await()

    context.functionAdapter =
        ResultFunctionAdapter(R.layout.item_result_function, context.pendingItems).apply {
            setOnItemClickListener(com.google.android.exoplayer2.trackselection.d(2, context))
        }

    // 赋值数据
    context.binding.rcvFunction.adapter = context.functionAdapter
    // The feed ad is requested for binding.resultAd only after the function list has been attached
    // to the RecyclerView.
    val feedAd = context.binding.resultAd
    val activity = context
    AdLoaders.loadFeedAd(
        activity = activity,
        adContainer = feedAd
    )

}

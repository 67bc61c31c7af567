// Stand-in for the tools server that the app names (a game's and content server, not reachable
// here): a small HTTP server on this machine's loopback address that answers the form posts of
// com.ralterix.android.tools.network.ApiLib as {code, msg, data}. The coin games keep this
// device's plays, opened packets, claims and coins in memory; the content endpoints answer from
// tools-data.json beside this file, filtered and paged by the request's fields. A missing field
// gets code 400 and an unknown key code 404, each with a message and an empty data of the reply's
// shape. Point the app at it through the CacheStore setting "tools_server" (TOOLS_SERVER_KEY).
package toolsserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import loopback.LoopbackServer
import java.io.OutputStream
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID

/** [clock] gives the server's time in ms (the games' days, meal and sleep hours, the countdowns). */
class ToolsServer(@Volatile var clock: () -> Long = System::currentTimeMillis) : LoopbackServer<ToolsServer>() {
    private val gson = Gson()
    private val data: JsonObject = ToolsServer::class.java.getResourceAsStream("/toolsserver/tools-data.json")!!
        .reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }

    // ---- this device's game state (one device: the requests carry no device id) ----
    private var day: LocalDate? = null
    private var coins = 0
    private var rainLeft = 0
    private var rainVideos = 0
    private var lottery = IntArray(9)
    private var claimedMeals = mutableSetOf<Int>()
    private var sleepClaimed = false
    private var shakes = 0
    private var shakeVideos = 0
    private var flips = 0
    private var flipVideosUsed = 0
    private var carveStatus = 0
    private var carveVideos = 0
    private var carveCooldownUntil = 0L
    private var carveWonToday = false
    private var yesterdayWin = 0
    private val secrets = mutableMapOf<String, Int>()

    private fun now() = LocalDateTime.ofInstant(Instant.ofEpochMilli(clock()), ZoneId.systemDefault())

    /** A new day (by [clock]) gives the day's plays again; a pool won yesterday is paid out. */
    private fun rollDay() {
        val today = now().toLocalDate()
        if (today == day) return
        yesterdayWin = if (carveWonToday && day == today.minusDays(1)) JACKPOT_SHARE else 0
        coins += yesterdayWin
        day = today
        rainLeft = 3; rainVideos = 2
        lottery = IntArray(9)
        claimedMeals = mutableSetOf(); sleepClaimed = false
        shakes = 3; shakeVideos = 2
        flips = 3; flipVideosUsed = 0
        carveStatus = 0; carveVideos = 0; carveCooldownUntil = 0L; carveWonToday = false
    }

    private fun coinData(received: Int, doubled: Boolean = false): Map<String, Any> {
        coins += received
        val secret = if (doubled) "" else UUID.randomUUID().toString().also { secrets[it] = received }
        return mapOf(
            "receivePoint" to received, "point" to coins, "money" to coins / 10000.0,
            "accessDoublePoint" to if (doubled) 0 else 1, "doublePointSecret" to secret
        )
    }

    private class Fail(val code: Int, msg: String) : Exception(msg)

    private fun fail(msg: String): Nothing = throw Fail(403, msg)

    private fun notFound(msg: String): Nothing = throw Fail(404, msg)

    private fun Map<String, String>.need(key: String): String =
        this[key]?.takeIf { it.isNotBlank() } ?: throw Fail(400, "缺少参数 $key")

    private fun Map<String, String>.number(key: String): Int =
        need(key).toIntOrNull() ?: throw Fail(400, "参数错误 $key")

    /** The reply's data for [endpoint] (the last two segments of the path). */
    @Synchronized
    private fun answer(endpoint: String, p: Map<String, String>): Any? {
        rollDay()
        val time = now()
        return when (endpoint) {
            // red-packet rain
            "redPacket/getRedPacketRainTimes" -> mapOf("leftCount" to rainLeft, "videoAddLeftCountNum" to rainVideos)
            "redPacket/playRewardVideoIncreaseTimes" -> {
                if (rainVideos <= 0) fail("今日视频次数已用完")
                rainVideos--; rainLeft++
                emptyMap<String, Any>()
            }
            "redPacket/getCoinByRedPacket" -> {
                val count = p.number("redPackageCount")
                if (rainLeft <= 0) fail("今日次数已用完")
                rainLeft--
                coinData(count * 10)
            }
            "point/getDoubleCoin" -> {
                val received = secrets.remove(p.need("doublePointSecret")) ?: fail("奖励已翻倍或已失效")
                coinData(received, doubled = true)
            }
            // lottery grid
            "lottery/getLotteryPacketStatus" -> mapOf("statusList" to lottery.toList())
            "lottery/getLotteryPacketCoin" -> {
                val index = p.number("index")
                if (index !in 1..9) throw Fail(400, "参数错误 index")
                if (lottery[index - 1] == 1) fail("红包已领取")
                lottery[index - 1] = 1
                coinData(LOTTERY_COINS)
            }
            // meal and sleep subsidies
            "eat/getEatSing" -> mapOf("systemTime" to clock())
            "eat/getEatList" -> MEALS.map { mapOf(
                "type" to it.type, "filed" to it.filed, "status" to mealStatus(it, time.toLocalTime().toString()),
                "startTime" to it.start, "endTime" to it.end, "point" to it.point
            ) }
            "eat/getSleepSing" -> mapOf("systemTime" to clock(), "status" to sleepStatus(time.hour))
            "eat/addEatInfo" -> {
                val type = p.number("type")
                if (type == 0) {
                    when (sleepStatus(time.hour)) {
                        0 -> fail("还未到睡觉时间")
                        1 -> fail("今日已领取")
                    }
                    sleepClaimed = true
                    coinData(SLEEP_COINS)
                } else {
                    val meal = MEALS.firstOrNull { it.type == type } ?: throw Fail(400, "参数错误 type")
                    when (mealStatus(meal, time.toLocalTime().toString())) {
                        1 -> fail("今日已领取")
                        3 -> fail("还未到饭点")
                    }
                    claimedMeals.add(type)
                    coinData(meal.point)
                }
            }
            // shake
            "shake/getShakeInfo" -> mapOf(
                "status" to when { shakes > 0 -> 0; shakeVideos > 0 -> 1; else -> 2 },
                "videoStatus" to if (shakeVideos > 0) 0 else 1, "count" to shakes, "videoCount" to shakeVideos
            )
            "shake/addShakeCount" -> {
                if (shakeVideos <= 0) fail("今日视频次数已用完")
                shakeVideos--; shakes++
                emptyMap<String, Any>()
            }
            "shake/getRedPacketReward" -> {
                if (shakes <= 0) fail("今日次数已用完")
                shakes--
                coinData(SHAKE_COINS)
            }
            // flip cards
            "flip/getPrizeInfo" -> mapOf("defaultCount" to flips, "videoTotalCount" to FLIP_VIDEOS, "videoCount" to flipVideosUsed)
            "flip/getFlipCoin" -> {
                p.need("type")
                if (flips <= 0) fail("今日翻卡次数已用完")
                flips--
                coinData(FLIP_COINS)
            }
            "task/addDailyTaskCount" -> {
                p.need("type")
                if (flipVideosUsed >= FLIP_VIDEOS) fail("今日视频次数已用完")
                flipVideosUsed++; flips++
                emptyMap<String, Any>()
            }
            // prize-pool split: each video raises the odds; the last one wins a share
            "carveUp/getCarveUpPointInfo" -> carveInfo(null, videoSeen = false)
            "carveUp/getCarveUpPointSeeVideo" -> {
                if (carveStatus == 1) fail("今日已中奖")
                if (clock() < carveCooldownUntil) fail("冷却中，请稍后再试")
                carveVideos++
                if (carveVideos >= CARVE_VIDEOS) {
                    carveStatus = 1; carveWonToday = true
                } else {
                    carveStatus = 2; carveCooldownUntil = clock() + CARVE_COOLDOWN_S * 1000
                }
                carveInfo(coinData(CARVE_VIDEO_COINS), videoSeen = true)
            }
            "carveUp/getYesterdayWining" -> {
                if (yesterdayWin == 0) notFound("昨日未中奖")
                mapOf("receivePoint" to yesterdayWin, "point" to coins, "money" to coins / 10000.0)
            }
            // content
            "article/getArticleData" -> {
                val type = p.need("type")
                val page = p.number("page")
                val size = p.number("size")
                val list = items("articles").filter { it.str("type") == type }
                if (list.isEmpty()) notFound("没有该类型的文章")
                list.drop((page - 1).coerceAtLeast(0) * size).take(size)
            }
            "star/getStarList" -> data["stars"]
            "star/getStarFate" -> {
                val cons = p.need("consName")
                val type = p.need("type")
                items("starFate").firstOrNull { it.str("consName") == cons && it.str("type") == type }
                    ?.let { mapOf("up" to it["up"], "down" to it["down"]) } ?: notFound("没有该星座的运势")
            }
            "star/getStarChatRead" -> {
                val entry = items("chatRead").firstOrNull { it.str("keyword") == p.need("keyword") }
                    ?: notFound("没有相关文章")
                val articles = items("articles")
                fun pick(key: String) = entry[key].asJsonArray.map { id -> articles.first { it.str("id") == id.asString } }
                mapOf("article" to pick("article"), "article2" to pick("article2"))
            }
            "star/getStarTips" -> {
                val cons = p.need("consName")
                val name = p.need("name")
                items("starTips").firstOrNull { it.str("consName") == cons && it.str("name") == name }
                    ?.let { mapOf("text" to it.str("text")) } ?: notFound("没有该小知识")
            }
            "zodiac/matchZodiac" -> {
                val men = p.need("men")
                val women = p.need("women")
                items("zodiacMatch").firstOrNull { it.str("men") == men && it.str("women") == women }
                    ?.let { mapOf("data" to it.str("data")) } ?: notFound("暂无该配对")
            }
            "zodiac/zodiacQuery" -> items("zodiacQuery").firstOrNull { it.str("name") == p.need("keyword") }
                ?: notFound("没有该生肖")
            "speed/getCitySpeedRank" -> {
                val net = p.need("netType")
                val board = if (p.need("rankType") == "1") "up" else "down"
                items("cityRank").filter { it.str("netType") == net }
                    .sortedByDescending { it[board].asDouble }
                    .mapIndexed { i, it -> mapOf("str1" to "${i + 1}", "str2" to it.str("city"), "str3" to "${it[board].asDouble}Mbps") }
                    .ifEmpty { notFound("没有该网络的排行") }
            }
            "life/getGasPrice" -> data["gas"]
            "life/getCurrencyRate" -> {
                val rates = data["currency"].asJsonObject
                val from = rates[p.need("from")]?.asDouble ?: notFound("不支持的币种")
                val to = rates[p.need("to")]?.asDouble ?: notFound("不支持的币种")
                mapOf("rate" to from / to, "updateTime" to time.toLocalDate().toString())
            }
            "life/getTrafficRestriction" -> {
                val city = items("traffic").firstOrNull { it.str("city") == p.need("city") }
                    ?: notFound("暂无该城市的限行信息")
                val weekday = time.dayOfWeek.value
                val numbers = if (weekday <= 5) city["weekdays"].asJsonArray[weekday - 1].asString else ""
                mapOf("city" to city.str("city"), "date" to time.toLocalDate().toString(), "numbers" to numbers, "rules" to city.str("rules"))
            }
            "holiday/getYearHoliday" -> {
                val year = p.number("year")
                mapOf("year" to year, "holidays" to items("holidays").map {
                    mapOf("name" to it.str("name"), "startDay" to "$year-${it.str("day")}", "dayCount" to it.str("dayCount"))
                })
            }
            "postCode/postCodeQuery" -> {
                val code = p.need("postcode")
                // No match is an empty list, which the screen reports as not found.
                mapOf("list" to items("postcodes").filter { it.str("postNumber") == code })
            }
            else -> throw Fail(404, "接口不存在")
        }
    }

    private fun mealStatus(meal: Meal, clockTime: String): Int = when {
        meal.type in claimedMeals -> 1
        clockTime < meal.start -> 3
        clockTime <= meal.end -> 2
        else -> 0
    }

    private fun sleepStatus(hour: Int): Int = when {
        sleepClaimed -> 1
        hour < SLEEP_HOUR -> 0
        else -> 2
    }

    private fun carveInfo(reward: Map<String, Any>?, videoSeen: Boolean): Map<String, Any?> = mapOf(
        "status" to carveStatus,
        "burialTime" to ((carveCooldownUntil - clock()) / 1000).coerceAtLeast(0),
        "jackpotPoint" to JACKPOT,
        "residueOdds" to CARVE_VIDEOS - carveVideos,
        "seeVideoNumber" to CARVE_VIDEOS - carveVideos,
        "currentOdds" to carveVideos * 100 / CARVE_VIDEOS,
        // 1: the video just seen did not win yet
        "type" to if (videoSeen && carveStatus == 2) 1 else 0,
        "pointInfoVo" to reward
    )

    private fun items(key: String): List<JsonObject> = (data[key] as JsonArray).map { it.asJsonObject }

    private fun JsonObject.str(key: String): String = get(key)?.asString.orEmpty()

    override fun serve(request: Request, out: OutputStream) {
        val params = form(String(request.body(), Charsets.UTF_8))
        val endpoint = request.path.substringBefore('?').trim('/').split('/').takeLast(2).joinToString("/")
        val message = try {
            mapOf("code" to 200, "msg" to "success", "data" to answer(endpoint, params))
        } catch (e: Fail) {
            mapOf("code" to e.code, "msg" to e.message, "data" to if (endpoint in LIST_REPLIES) emptyList<Any>() else emptyMap<String, Any>())
        }
        reply(out, 200, "application/json; charset=utf-8", gson.toJson(message).toByteArray(Charsets.UTF_8))
    }

    private class Meal(val type: Int, val filed: String, val start: String, val end: String, val point: Int)

    private companion object {
        val MEALS = listOf(
            Meal(1, "morning", "05:00", "09:00", 100), Meal(2, "noon", "11:00", "14:00", 150),
            Meal(3, "night", "17:00", "20:00", 150), Meal(4, "other", "21:00", "23:59", 100)
        )
        val LIST_REPLIES = setOf("eat/getEatList", "article/getArticleData", "star/getStarList", "speed/getCitySpeedRank", "life/getGasPrice")
        const val SLEEP_HOUR = 20
        const val SLEEP_COINS = 200
        const val LOTTERY_COINS = 100
        const val SHAKE_COINS = 88
        const val FLIP_COINS = 66
        const val FLIP_VIDEOS = 2
        const val CARVE_VIDEOS = 3
        const val CARVE_COOLDOWN_S = 3L
        const val CARVE_VIDEO_COINS = 30
        const val JACKPOT = 1000000L
        const val JACKPOT_SHARE = 2000
    }
}

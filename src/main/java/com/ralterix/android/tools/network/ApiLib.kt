/*
 * Declares the tools server's endpoints for Retrofit. apiLib builds the implementation against the
 * base address held in the settings, and every path here is relative to that address. Each method
 * is a suspend form POST that takes its fields as a string map and returns the server's
 * BaseResponse wrapper, so callers should check for code 200 before reading data. Because the
 * methods are suspend functions they must run in a coroutine, and they throw on network failure or
 * a non-2xx HTTP status, which FoundCitySpViewModel catches with runCatching.
 */
package com.ralterix.android.tools.network

import com.ralterix.android.tools.netlib.found.FoundCitySpModel
import com.ralterix.android.tools.network.model.ArticleBean
import com.ralterix.android.tools.network.model.CarveUpPointInfo
import com.ralterix.android.tools.network.model.CurrencyRate
import com.ralterix.android.tools.network.model.GasBean
import com.ralterix.android.tools.network.model.LotteryPacketStatus
import com.ralterix.android.tools.network.model.LunchBeans
import com.ralterix.android.tools.network.model.LunchRewardBean
import com.ralterix.android.tools.network.model.PostCodeData
import com.ralterix.android.tools.network.model.PrizeInfo
import com.ralterix.android.tools.network.model.RedPacketCoinData
import com.ralterix.android.tools.network.model.RedPacketRainTimes
import com.ralterix.android.tools.network.model.RewardBeans
import com.ralterix.android.tools.network.model.ShakeInfo
import com.ralterix.android.tools.network.model.SleepRewardBean
import com.ralterix.android.tools.network.model.StarChatRead
import com.ralterix.android.tools.network.model.StarFate
import com.ralterix.android.tools.network.model.StarInfo
import com.ralterix.android.tools.network.model.StarTips
import com.ralterix.android.tools.network.model.TrafficRestrictionResult
import com.ralterix.android.tools.network.model.YearByHoliday
import com.ralterix.android.tools.network.model.YesterdayWiningData
import com.ralterix.android.tools.network.model.ZodiacMatch
import com.ralterix.android.tools.network.model.ZodiacQuery
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Endpoints of the tools server; every call posts its parameters as a form. */
interface ApiLib {

    // red-packet rain
    @FormUrlEncoded
    @POST("redPacket/getCoinByRedPacket")
    suspend fun getCoinByRedPacket(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    /**
     * The reply gives the plays left today and how many more a video may add.
     */
    @FormUrlEncoded
    @POST("redPacket/getRedPacketRainTimes")
    suspend fun getRedPacketRainTimes(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketRainTimes>

    /**
     * The data is untyped, so callers can rely only on code and msg.
     */
    @FormUrlEncoded
    @POST("redPacket/playRewardVideoIncreaseTimes")
    suspend fun playRewardVideoIncreaseTimes(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * The reply has the same RedPacketCoinData shape as the other coin rewards, so the received
     * coins, the balance and the cash value read the same way.
     */
    @FormUrlEncoded
    @POST("point/getDoubleCoin")
    suspend fun getDoubleCoin(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    // lottery
    @FormUrlEncoded
    @POST("lottery/getLotteryPacketStatus")
    suspend fun getLotteryPacketStatus(@FieldMap params: HashMap<String, String>): BaseResponse<LotteryPacketStatus>

    /**
     * The reply is a coin reward. getLotteryPacketStatus reports each packet as 0 for unopened or
     * 1 for opened.
     */
    @FormUrlEncoded
    @POST("lottery/getLotteryPacketCoin")
    suspend fun getLotteryPacketCoin(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    // meal and sleep subsidies
    @FormUrlEncoded
    @POST("eat/getEatSing")
    suspend fun getEatSing(@FieldMap params: HashMap<String, String>): BaseResponse<LunchRewardBean>

    /**
     * LunchBeans is itself an ArrayList of LunchBean, so data is the list directly with no wrapper
     * object.
     */
    @FormUrlEncoded
    @POST("eat/getEatList")
    suspend fun getEatList(@FieldMap params: HashMap<String, String>): BaseResponse<LunchBeans>

    /**
     * RewardBeans has the same fields as RedPacketCoinData but is a separate type, so the two
     * cannot be passed interchangeably.
     */
    @FormUrlEncoded
    @POST("eat/addEatInfo")
    suspend fun addEatInfo(@FieldMap params: HashMap<String, String>): BaseResponse<RewardBeans>

    /**
     * The reply pairs the server clock in milliseconds with the sleep status: 0 for not yet, 2 for
     * claimable, any other value for claimed.
     */
    @FormUrlEncoded
    @POST("eat/getSleepSing")
    suspend fun getSleepSing(@FieldMap params: HashMap<String, String>): BaseResponse<SleepRewardBean>

    // shake
    @FormUrlEncoded
    @POST("shake/getShakeInfo")
    suspend fun getShakeInfo(@FieldMap params: HashMap<String, String>): BaseResponse<ShakeInfo>

    /**
     * The data is untyped, so only code and msg carry meaning.
     */
    @FormUrlEncoded
    @POST("shake/addShakeCount")
    suspend fun addShakeCount(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * Sits under the shake path despite its name and replies with a coin reward.
     */
    @FormUrlEncoded
    @POST("shake/getRedPacketReward")
    suspend fun getRedPacketReward(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    // flip cards
    @FormUrlEncoded
    @POST("flip/getPrizeInfo")
    suspend fun getPrizeInfo(@FieldMap params: HashMap<String, String>): BaseResponse<PrizeInfo>

    /**
     * The reply is the same coin-reward shape as the red-packet and lottery rewards.
     */
    @FormUrlEncoded
    @POST("flip/getFlipCoin")
    suspend fun getFlipCoin(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    /**
     * Sits under the task path, not the flip path, and its data is untyped.
     */
    @FormUrlEncoded
    @POST("task/addDailyTaskCount")
    suspend fun addDailyTaskCount(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    // prize-pool split
    @FormUrlEncoded
    @POST("carveUp/getCarveUpPointInfo")
    suspend fun getCarveUpPointInfo(@FieldMap params: HashMap<String, String>): BaseResponse<CarveUpPointInfo>

    /**
     * Returns the same CarveUpPointInfo as the state call. When checkSeeVideoVo is present, its
     * values replace the top-level ones.
     */
    @FormUrlEncoded
    @POST("carveUp/getCarveUpPointSeeVideo")
    suspend fun getCarveUpPointSeeVideo(@FieldMap params: HashMap<String, String>): BaseResponse<CarveUpPointInfo>

    /**
     * Here money is a Float, while RedPacketCoinData uses a Double.
     */
    @FormUrlEncoded
    @POST("carveUp/getYesterdayWining")
    suspend fun getYesterdayWining(@FieldMap params: HashMap<String, String>): BaseResponse<YesterdayWiningData>

    // articles, horoscope, zodiac
    @FormUrlEncoded
    @POST("article/getArticleData")
    suspend fun getArticleData(@FieldMap params: HashMap<String, String>): BaseResponse<List<ArticleBean>>

    /**
     * The data is a bare JSON array read straight into a list of StarInfo.
     */
    @FormUrlEncoded
    @POST("star/getStarList")
    suspend fun getStarList(@FieldMap params: HashMap<String, String>): BaseResponse<List<StarInfo>>

    @FormUrlEncoded
    @POST("star/getStarFate")
    suspend fun getStarFate(@FieldMap params: HashMap<String, String>): BaseResponse<StarFate>

    /**
     * The reply carries two separate ArticleBean lists, article and article2.
     */
    @FormUrlEncoded
    @POST("star/getStarChatRead")
    suspend fun getStarChatRead(@FieldMap params: HashMap<String, String>): BaseResponse<StarChatRead>

    /**
     * The reply carries one tip text.
     */
    @FormUrlEncoded
    @POST("star/getStarTips")
    suspend fun getStarTips(@FieldMap params: HashMap<String, String>): BaseResponse<StarTips>

    /**
     * ZodiacMatch keeps its text in its own data field, so a caller reads it as reply.data.data.
     */
    @FormUrlEncoded
    @POST("zodiac/matchZodiac")
    suspend fun matchZodiac(@FieldMap params: HashMap<String, String>): BaseResponse<ZodiacMatch>

    /**
     * The sign's traits come back under short field names: fw, sz, xyh, sc, ys, sy and aq.
     */
    @FormUrlEncoded
    @POST("zodiac/zodiacQuery")
    suspend fun zodiacQuery(@FieldMap params: HashMap<String, String>): BaseResponse<ZodiacQuery>

    // city network-speed ranking
    @FormUrlEncoded
    @POST("speed/getCitySpeedRank")
    suspend fun getCitySpeedRank(@FieldMap params: HashMap<String, String>): BaseResponse<List<FoundCitySpModel>>

    // fuel prices, exchange rates, driving restrictions
    @FormUrlEncoded
    @POST("life/getGasPrice")
    suspend fun getGasPrice(@FieldMap params: HashMap<String, String>): BaseResponse<List<GasBean>>

    /**
     * rate is one unit of the "from" currency expressed in the "to" currency. For example, a rate
     * of 7.1 turns 100 units into 710.
     */
    @FormUrlEncoded
    @POST("life/getCurrencyRate")
    suspend fun getCurrencyRate(@FieldMap params: HashMap<String, String>): BaseResponse<CurrencyRate>

    /**
     * TrafficRestrictionResult is Serializable, so a result can be put into an Intent or Bundle as
     * it is.
     */
    @FormUrlEncoded
    @POST("life/getTrafficRestriction")
    suspend fun getTrafficRestriction(@FieldMap params: HashMap<String, String>): BaseResponse<TrafficRestrictionResult>

    // public holidays
    @FormUrlEncoded
    @POST("holiday/getYearHoliday")
    suspend fun getYearHoliday(@FieldMap params: HashMap<String, String>): BaseResponse<YearByHoliday>

    // postal codes
    @FormUrlEncoded
    @POST("postCode/postCodeQuery")
    suspend fun postCodeQuery(@FieldMap params: HashMap<String, String>): BaseResponse<PostCodeData>
}

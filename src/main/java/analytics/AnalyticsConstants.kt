package analytics

/**
 * Build configuration of this app: distribution channel codes, server keys and the parameters sent
 * with every analytics event. The codes here are those of the plain build: no channel variant
 * (the "001"..."004" codes that hide features) and no server keys.
 */
object AnalyticsConstants {
    const val NAME = "000"
    const val channel = "000"
    const val CHANNEL = channel
    const val channelCode = channel
    const val channelType = channel
    const val sourceCode = channel
    const val appClient = "android"
    const val projectId = ""
    const val version = "1.0"
    const val versionName = version
    const val versionExtra = ""
    const val buildExtra = ""
    const val appDescription = ""
    const val baseUrl = "https://wallpaper-api-cdn.example/"
    const val aesKey = ""
    const val RESPONSE_KEY = ""
    const val WX_APP_ID = ""
    const val PRIMARY_KEY = ""
    const val SECONDARY_KEY = ""
    const val STRING_ONE = ""
    const val STRING_TWO = ""
    const val STRING_THREE = ""
    const val STRING_FOUR = ""
    const val STRING_FIVE = ""
    const val STRING_SIX = ""

    /** Parameters of every analytics event: the channel. */
    val eventParams: HashMap<String, String> = hashMapOf("channel" to channel)
    val EVENT_PARAMS = eventParams
    val EVENT_EXTRA = eventParams
    val EVENT_LABEL = eventParams
    val commonParams = eventParams
    val eventExtra = eventParams
    val label = eventParams
    val map = eventParams
    val params = eventParams
}

package json

import com.google.gson.Gson

/**
 * The one Gson of the app (converters and cached JSON).
 */
object GsonProvider {
    val gson: Gson by lazy { Gson() }
}

package json

import com.google.gson.Gson

/**
 * JSON text of the app's cached lists, written and read with the shared Gson.
 */
object JsonUtils {
    fun getGson(): Gson = GsonProvider.gson

    fun gson(): Gson = GsonProvider.gson

    fun toJson(value: Any?): String = GsonProvider.gson.toJson(value)
}

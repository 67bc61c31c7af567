/*
 * Turns a response body into a T. The whole body is read as text, replaced by the result of h.h
 * with the analytics response key when that result is non-empty, and then parsed by the type
 * adapter.
 */
package json

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import e8.h
import okhttp3.ResponseBody
import analytics.AnalyticsConstants
import retrofit2.Converter

class GsonResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T>  {

    override fun convert(value: ResponseBody): T {
        val body = value
        // string() reads the full body once, so the text is kept in this variable for every later
        // step.
        var response = body.string()
        try {
            // Keep the raw body if this fails or yields an empty string
            h.h(response, AnalyticsConstants.RESPONSE_KEY).let {
                if (!TextUtils.isEmpty(it)) {
                    response = it
                }
            }
        }catch (e: Exception){

        }

        val jsonReader = gson.newJsonReader(response.reader())
        try {
            return adapter.read(jsonReader)
        } finally {
            body.close()
            jsonReader.close()
        }
    }
}

/*
 * Gives Retrofit Gson-backed converters for request and response bodies, each built with the
 * adapter that Gson holds for the declared type.
 */
package json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class GsonConverterFactory(
    private val gson: Gson,
) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        // This never returns null, so the factory accepts every body type, and Retrofit does not
        // consult factories added after it.
        return GsonRequestBodyConverter(gson = gson, adapter = gson.getAdapter(TypeToken.get(type)))
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        return GsonResponseBodyConverter(gson = gson, adapter = gson.getAdapter(TypeToken.get(type)))
    }
}

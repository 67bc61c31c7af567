/*
 * Retrofit converter factory that gets a TypeAdapter from the shared Gson instance for each
 * request or response type and wraps it. Request bodies go through GsonRequestBodyConverter and
 * responses through GsonResponseConverter. Neither method returns null, so it accepts every type
 * it is offered.
 */
package net.alsanix

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dialog.GsonResponseConverter
import json.GsonProvider
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class GsonConverterFactory : Converter.Factory() {

    val gson: Gson = GsonProvider.gson

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonRequestBodyConverter(adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonResponseConverter(adapter)
    }
}

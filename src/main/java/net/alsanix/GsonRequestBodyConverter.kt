/*
 * Serialises a value into a JSON request body. The TypeAdapter writes through a Gson JsonWriter
 * into an in-memory okio Buffer as UTF-8, and the buffered bytes become a RequestBody with a JSON
 * media type.
 */
package net.alsanix

import com.google.gson.TypeAdapter
import json.GsonProvider
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter

class GsonRequestBodyConverter<T>(val adapter: TypeAdapter<T>) : Converter<T, RequestBody> {

    val gson = GsonProvider.gson
    companion object {
        val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JsonWriter flushes the wrapped OutputStreamWriter into the buffer; reading
        // bytes before this could miss output still held in the writer.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }
}

/*
 * Serializes a value into a JSON request body. The type adapter writes through a UTF-8 writer into
 * an in-memory buffer, and the buffer's bytes become the body, with a JSON content type.
 */
package json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class GsonRequestBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<T, RequestBody> {

    private val mediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
    private val charset = Charset.forName("UTF-8")

    override fun convert(value: T): RequestBody? {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), charset)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer's buffered characters into the buffer; reading the bytes
        // before this step could lose them.
        jsonWriter.close()

        return buffer.readByteString().toRequestBody(contentType = mediaType)
    }
}

/*
 * Serves two roles: it is a Retrofit converter that decodes a response body with a Gson
 * TypeAdapter, and it is a permission callback with the same deny and grant handling as
 * ExitOnDeniedCallback. Each constructor fills only the fields for one role and leaves the rest
 * null. So convert needs an instance built from an adapter. The permission methods need one built
 * from a context, and an AppCompatActivity when onDenied is absent.
 */
package dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import codec.EncodingUtils
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import json.GsonProvider
import com.hjq.permissions.OnPermissionCallback
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException
import java.io.StringReader

@Suppress("UNCHECKED_CAST")
class GsonResponseConverter : OnPermissionCallback, Converter<ResponseBody, Any?> {
    private val gson: Gson?
    private val adapter: TypeAdapter<Any?>?
    private val encoding: String?
    private val onGranted: (() -> Unit)?
    private val onDenied: (() -> Unit)?
    private val context: Context?

    constructor(adapter: TypeAdapter<*>) : super() {
        this.gson = GsonProvider.gson
        // The unchecked cast lets read() return Any? for whatever type the adapter was built for.
        this.adapter = adapter as TypeAdapter<Any?>
        // Both constructors leave encoding null, so only a subclass-free reading of convert's else
        // branch applies to these instances.
        this.encoding = null
        this.onGranted = null
        this.onDenied = null
        this.context = null
    }


    constructor(context: Context, onGranted: (() -> Unit)?, onDenied: (() -> Unit)?) : super() {
        this.gson = null
        this.adapter = null
        this.encoding = null
        this.onGranted = onGranted
        this.onDenied = onDenied
        this.context = context
    }

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Any? {
        // use() closes the body after reading, including when read() or the consumption check
        // throws.
        value.use { value ->
            return if (!encoding.isNullOrEmpty()) {
                // This branch buffers the whole body as a string, re-encodes it, and falls back to
                // the raw text when conversion yields null or empty.
                val body = value.string()
                var result = EncodingUtils.convert(body, encoding)
                if (result.isNullOrEmpty()) result = body

                val jsonReader = gson!!.newJsonReader(StringReader(result!!))
                val result1 = adapter!!.read(jsonReader)
                // The peek rejects trailing content; for example, a body of {"a":1} {"b":2} reads
                // the first object and then throws.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonIOException("JSON document was not fully consumed.")
                }
                result1
            } else {
                // This branch streams characters straight from the body without buffering the full
                // text.
                val jsonReader = gson!!.newJsonReader(value.charStream())
                val result = adapter!!.read(jsonReader)
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonIOException("JSON document was not fully consumed.")
                }
                result
            }
        }
    }

    /**
     * Same rule as ExitOnDeniedCallback: onDenied takes precedence, and the cast needs context to
     * be an AppCompatActivity.
     */
    override fun onDenied(permissions: List<String>, neverAskAgain: Boolean) {
        if (onDenied != null) {
            onDenied.invoke()
        } else {
            (context as AppCompatActivity).finish()
        }
    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            onGranted?.invoke()
        }
    }
}

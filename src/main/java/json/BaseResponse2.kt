package json

import com.google.gson.annotations.SerializedName

/** Reply of the wallpaper server: [code], the server's [message] (sent as "msg") and [data]. */
class BaseResponse2<out T>(
    val code: Int = 0,
    @SerializedName("msg") val message: String? = null,
    val data: T? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseResponse2<*>) return false
        return code == other.code && message == other.message && data == other.data
    }

    override fun hashCode(): Int = ((code * 31) + (message?.hashCode() ?: 0)) * 31 + (data?.hashCode() ?: 0)

    override fun toString(): String = "BaseResponse(code=$code, msg=$message, data=$data)"
}

/*
 * OkHttp interceptor that turns each POST form body into a JSON body before sending. Fields on a
 * fixed list of names, and every field when the URL contains a particular report host, are copied
 * as they are. All other values are AES/CBC encrypted with AnalyticsConstants.aesKey and hex
 * encoded by encrypt. Client fields from AnalyticsConstants are then added, and the request
 * continues down the chain; requests that are not POST or have no form body pass through
 * unchanged.
 */
package app.wallpaper

import android.text.TextUtils
import codec.HexEncoder
import com.google.gson.Gson
import analytics.AnalyticsConstants
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptionInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.method == "POST") {
            if (request.body is FormBody) {
                val newFormBody = FormBody.Builder()
                //旧的请求参数
                val oldFormBody = request.body as FormBody?
                val hashMap: HashMap<String, String> = HashMap<String,String>()
                val requestBody: RequestBody?
                val requestUrl = request.url.toUri().toString()
                // Names map to values in a HashMap, so a repeated form name keeps only its last
                // value and the JSON field order is not fixed.
                for (i in 0 until oldFormBody!!.size) {
                    val key: String = oldFormBody!!.encodedName(i)
                    val value: String = oldFormBody!!.value(i)
                    if (key == "doublePointSecret" || key == "stepData" || key == "appClient" || key == "projectId"||key=="errorMsg"||requestUrl.contains("report-api.example")) {
                        hashMap.put(oldFormBody!!.encodedName(i), oldFormBody!!.value(i))
                    } else {
                        //对敏感字段进行AES加密
                        hashMap.put(
                            oldFormBody!!.encodedName(i),
                            encrypt(AnalyticsConstants.aesKey, value)
                        )
                    }
                    newFormBody.add(oldFormBody!!.name(i), oldFormBody!!.value(i))
                }

                // These puts replace same-named form fields. For example, a form projectId copied
                // above is overwritten by AnalyticsConstants.projectId unless the URL contains the
                // wallpaper CDN host, in which case the form value stays.
                hashMap.put("token", "")
                hashMap.put("channel", AnalyticsConstants.channel)
                hashMap.put("version", AnalyticsConstants.version)
                hashMap.put("appClient", AnalyticsConstants.appClient)
                if (!requestUrl.contains("wallpaper-api-cdn.example")) {
                    hashMap.put("projectId", AnalyticsConstants.projectId)
                }
                //封装新的请求参数
                requestBody = Gson().toJson(hashMap).toRequestBody(
                    "application/json;charset=utf-8".toMediaTypeOrNull()
                )
                //封装到请求中
                request = request.newBuilder().post(requestBody).build()
            }
        }
        return chain.proceed(request)

    }

    private fun encrypt(key: String, value: String): String {
        // An empty value, or a key longer than 16 characters, yields an empty string.
        if (TextUtils.isEmpty(value)||key.length>16) return  ""


        var encrypt = key
        // Shorter keys are left-padded with '0' to 16 characters; for example, a 10-character key
        // gets six zeros in front.
        if (encrypt.length < 16) {
            val n = 16 - key.length
            val stringBuffer = StringBuffer()
            for (i in 0 until n) {
                stringBuffer.append("0")
            }
            stringBuffer.append(key)
            encrypt = stringBuffer.toString()
        }


        try {

            //生成向量(IV)，与密钥相同
            val keySpec =
                IvParameterSpec(encrypt.toByteArray())
            //生成密钥
            val signingKey = SecretKeySpec(encrypt.toByteArray(), "AES")

            //AES/CBC/PKCS5Padding：CBC模式，PKCS5填充
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // init throws unless the padded key encodes to exactly 16 bytes, since CBC needs a
            // 16-byte IV; the catch below then leads to an empty-string return.
            cipher.init(Cipher.ENCRYPT_MODE, signingKey, keySpec)

            //1.加密
            val encryptResult: ByteArray = cipher.doFinal(value.toByteArray())
            //2.编码
            val ecod = HexEncoder().encode(encryptResult)

            //3.去掉空格、换行\n、回车\r、Tab键\t
            if (ecod != null) {
                return Pattern.compile("\\s*|\t|\r|\n").matcher(ecod).replaceAll("")
            }
        } catch (e: Exception) {
            // Any encryption failure is printed and ends in the empty-string return below, so the
            // field is sent empty rather than the request failing.
            e.printStackTrace()
        }
        return ""
    }
}

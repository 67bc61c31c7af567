/*
 * OkHttp Android socket adapter that recognises an SSL socket factory by its class and reads its
 * X509TrustManager by reflection. trustManager reads the factory's sslParameters field, then tries
 * that object's x509TrustManager field. If that read gives null, it falls back to the trustManager
 * field, and it returns null when neither can be read.
 */
package net.selladex

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.readFieldOrNull

class PlatformTrustAdapter(
    socketClass: Class<in SSLSocket>,
    val sslSocketFactoryClass: Class<in SSLSocketFactory?>,
    val sslParametersClass: Class<*>,
) : AndroidSocketAdapter(socketClass) {
    override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        // Reads the trust manager from the factory's sslParameters object.
        val context = readFieldOrNull(sslSocketFactory, sslParametersClass, "sslParameters")!!
        val trustManager = readFieldOrNull(
            context,
            X509TrustManager::class.java,
            "x509TrustManager"
        )
        return trustManager ?: readFieldOrNull(
            context,
            X509TrustManager::class.java,
            "trustManager"
        )
    }

    /**
     * Plain class-instance check that decides whether this adapter handles a given factory.
     */
    override fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean {
        return sslSocketFactoryClass.isInstance(sslSocketFactory)
    }
}

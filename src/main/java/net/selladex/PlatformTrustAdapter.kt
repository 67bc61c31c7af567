package net.selladex

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import util.ReflectionHelper

/**
 * Adapter for factories of sslSocketFactoryClass whose trust manager sits in a private
 * sslParameters field.
 */
class PlatformTrustAdapter(
    socketClass: Class<in SSLSocket>?,
    val sslSocketFactoryClass: Class<in SSLSocketFactory?>,
    val sslParametersClass: Class<*>,
) : SocketFactoryAdapter(socketClass) {
    override fun findTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        // Reads the trust manager from the factory's sslParameters object.
        val context = ReflectionHelper.readFieldOrNull(sslSocketFactory, sslParametersClass, "sslParameters")!!
        val trustManager = ReflectionHelper.readFieldOrNull(
            context,
            X509TrustManager::class.java,
            "x509TrustManager"
        )
        // Falls back to a field named trustManager; returns null when neither field exists.
        return trustManager ?: ReflectionHelper.readFieldOrNull(
            context,
            X509TrustManager::class.java,
            "trustManager"
        )
    }

    override fun isSupported(sslSocketFactory: SSLSocketFactory): Boolean {
        return sslSocketFactoryClass.isInstance(sslSocketFactory)
    }
}

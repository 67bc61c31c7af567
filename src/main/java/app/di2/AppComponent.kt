/*
 * Exposes five container-provided services as properties. Each is fetched from Koin on first read
 * and then cached. Synchronized lazy initialization makes concurrent first reads resolve only
 * once. Koin must already be started with these types defined, as coreModule does.
 */
package app.di2

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ad.config.CacheRepository
import ad.config.ConfigService
import ad.config.UserRepository
import ad.core.ImageLoader
import splash.AdRepository

/**
 * Holds lazily injected Koin dependencies.
 */
class AppComponent : KoinComponent {
    val appConfig: ConfigService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ConfigService>() }
    val userRepo: UserRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserRepository>() }
    val adRepo: AdRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AdRepository>() }
    val cacheRepo: CacheRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CacheRepository>() }
    /**
     * The property name differs from its type: this holds the ImageLoader binding.
     */
    val statsRepo: ImageLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ImageLoader>() }
}

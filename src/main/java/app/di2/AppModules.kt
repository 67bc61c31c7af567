/*
 * Declares the Koin modules, with coreModule as the single entry point that pulls in the rest.
 * Most bindings are singletons created on first request. The view model instead comes from the
 * viewModel factory.
 */
package app.di2

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.AdConstantsProvider
import app.ui.AppNameProvider
import app.ui.PowerSplashView
import app.ui.RewardVideoTipView
import com.jallenia.clear.TabSwitchInsertAdViewModel
import ad.core.GlideImageLoader
import ad.core.ImageLoader
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ad.config.CacheRepository
import ad.config.ConfigService
import ad.config.UserRepository
import splash.AdRepository

val serviceModule = module {
    single<CoroutineScope> {
        // Uses the process lifecycle scope, so coroutines launched in this scope live as long as
        // the app process.
        ProcessLifecycleOwner.get().lifecycleScope
    }
}

val repositoryModule = module {
    // Its constructor argument is resolved from the container by type, so a matching definition
    // must be loaded.
    single<ConfigService> { AppNameProvider(get()) }
    single<UserRepository> { AdConstantsProvider() }
    single<AdRepository> { PowerSplashView() }
    single<CacheRepository> { RewardVideoTipView() }
    single<ImageLoader> { GlideImageLoader() }
}

val viewModelModule = module {
    // The viewModel factory gives each owner its own instance, which is not shared like single.
    viewModel { TabSwitchInsertAdViewModel() }
}

val coreModule = module {
    single { AppComponent() }
    single { CrashHandler() }
    // includes merges the three modules, so loading coreModule registers every binding above.
    includes(serviceModule, repositoryModule, viewModelModule)
}

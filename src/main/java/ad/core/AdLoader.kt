/*
 * Declares the suspend contract that loads an ad for an Activity and reports it as an AdResult.
 */
package ad.core

import android.app.Activity
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AdLoader {
    /**
     * 加载广告
     *
     * @return 返回广告加载结果
     */
    suspend fun loadAd(activity: Activity): AdResult
}

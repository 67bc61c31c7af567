/*
 * Implements ConfigService with two fixed keys from AnalyticsConstants and the app name, read from
 * the string resources of the given context.
 */
package app.ui

import android.content.Context
import com.qq.e.R
import analytics.AnalyticsConstants
import ad.config.ConfigService

internal class AppNameProvider(
    private val context: Context
) : ConfigService {
    override fun getPrimaryKey(): String = AnalyticsConstants.PRIMARY_KEY
    override fun getSecondaryKey(): String = AnalyticsConstants.SECONDARY_KEY
    override fun getAppName(): String = context.getString(R.string.app_name)
}

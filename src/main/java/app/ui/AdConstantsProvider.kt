/*
 * Implements UserRepository by returning fixed constants from AnalyticsConstants, one per getter,
 * so each value is the same on every call. InterstitialAdLoader reads getStringSix from the
 * configured repository as its slot code id.
 */
package app.ui

import analytics.AnalyticsConstants
import ad.config.UserRepository

class AdConstantsProvider : UserRepository {
    override fun getStringOne(): String {
        return AnalyticsConstants.STRING_ONE
    }

    override fun getStringTwo(): String {
        return AnalyticsConstants.STRING_TWO
    }

    override fun getStringThree(): String {
        return AnalyticsConstants.STRING_THREE
    }

    override fun getStringFour(): String {
        return AnalyticsConstants.STRING_FOUR
    }

    override fun getStringFive(): String {
        return AnalyticsConstants.STRING_FIVE
    }

    override fun getStringSix(): String {
        return AnalyticsConstants.STRING_SIX
    }
}

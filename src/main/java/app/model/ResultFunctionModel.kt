/*
 * Describes one function entry: icon, name, tips, button text and a flag for whether it has an ad.
 */
package app.model

data class ResultFunctionModel(val functionIcon: Int,
                               val functionName: String,
                               val functionTips: String,
                               val functionButtonTips: String,
                               val isHasAd: Boolean
)

/*
 * Routes two AdCallback events to lambdas: onAdLoaded triggers onClose and onAdShow triggers
 * onFailure. Show failures fall through to the interface's default handling.
 */
package ad.core

class SimpleAdListener(
    val onFailure: () -> Unit,
    val onClose: () -> Unit
) : AdCallback {

    override fun onAdShowFail(code: Int, reason: String?) {
        super.onAdShowFail(code, reason)
    }

    override fun onAdLoaded(ad: CachedAd) {
        onClose.invoke()
    }

    override fun onAdShow(ad: CachedAd, width: Int, height: Int) {
        onFailure.invoke()
    }

}

/*
 * Draws a given ad and reports its events to the given callback.
 */
package ad.core

interface AdRenderer<in AD : CachedAd, in RenderCallback : AdCallback> {

    fun render(ad: AD, renderCallback: RenderCallback)

}

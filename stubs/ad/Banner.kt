// Stand-in for the banner of the in-house ad module (not served): the banner loads and is closed at
// once, so nothing is added to the screen and the page goes on.
package ad

import android.app.Activity

fun Activity.showAdaptiveBanner() = Unit

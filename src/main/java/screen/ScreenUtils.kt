package screen

import android.content.res.Resources

/**
 * Size of the screen in pixels.
 */
object ScreenUtils {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun screenWidth(): Int = getScreenWidth()
}

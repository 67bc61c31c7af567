/*
 * Shows short toasts with the application context, so callers need no Activity.
 */
package toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.jallenia.clear.App

/**
 * Shows a short toast with the application context, on the main thread.
 */
object ToastUtil {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun show(message: CharSequence?) {
        // Null or empty text shows nothing.
        if (message.isNullOrEmpty()) return
        // On another thread, the toast is posted to the main looper and appears later, not before
        // show returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.context, message, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(App.context, message, Toast.LENGTH_SHORT).show() }
        }
    }

    fun showToast(message: CharSequence?) = show(message)
}

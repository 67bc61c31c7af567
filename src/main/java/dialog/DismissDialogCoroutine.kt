/*
 * Suspends for two seconds, then dismisses the given dialog fragment.
 */
package dialog

import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.delay

suspend fun DismissDialogCoroutine(it: DialogFragment) {
    delay(2000)
    it.dismiss()
}

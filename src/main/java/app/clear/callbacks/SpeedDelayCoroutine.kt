package app.clear.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun speedDelay() {
    // A fixed 3.5-second pause before the caller continues.
    delay(3500L)
    // Switches to the main thread without doing any work there
    withContext(Dispatchers.Main) {
    }
}

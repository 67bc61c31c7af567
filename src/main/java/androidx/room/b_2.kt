package androidx.room

class b_2(val a: Int, val b: Any) : Runnable {

    override fun run() {
        // Dispatches on a. Any a other than 0 invokes b as a function.
        when (a) {
            0 -> AutoCloser.b(b as AutoCloser)
            else -> (b as Function0<Unit>).invoke()
        }
    }
}

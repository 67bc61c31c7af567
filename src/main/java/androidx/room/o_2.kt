package androidx.room


class o_2(val a: Int, val b: Any) : Runnable {

    override fun run() {
        // Invokes b as a no-argument function.
        (b as Function0<Unit>).invoke()
    }
}

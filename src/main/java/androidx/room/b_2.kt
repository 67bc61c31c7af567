package androidx.room

class b_2(val a: Int, val b: Any) : Runnable {

    override fun run() {
        // Invokes b as a function.
        (b as Function0<Unit>).invoke()
    }
}

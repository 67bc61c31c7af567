package androidx.room

class s_2(val a: Int, val b: Any) : Runnable {

    override fun run() {
        // Every value of a invokes b.
        (b as Function0<Unit>).invoke()
    }
}

package androidx.room

class s_2(val a: Int, val b: Any) : Runnable {

    override fun run() {
        // Only a equal to 0 has a typed branch. Every other value invokes b.
        when (a) {
            0 -> QueryInterceptorStatement.c(b as QueryInterceptorStatement)
            else -> (b as Function0<Unit>).invoke()
        }
    }
}

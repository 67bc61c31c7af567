package tb

/** Something running that can be stopped; ViewUpdateLambda's last kind cancels it. */
interface b_2 {
    fun cancel()
}

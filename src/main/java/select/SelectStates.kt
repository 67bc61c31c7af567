/*
 * Three distinct state markers, exposed to Java as static fields, that SelectOperation compares
 * its state against.
 */
package select

import g9.y_2

object SelectStates {

    @JvmField
    val stateRegistered: y_2 = y_2(0, "STATE_REG")

    @JvmField
    val stateCompleted: y_2 = y_2(0, "STATE_COMPLETED")

    @JvmField
    val stateCancelled: y_2 = y_2(0, "STATE_CANCELLED")
}

// Stand-in for the in-house ad module (not served): the holder of ad listeners.
// listener: the local reward video's listener; callback: the mediation ad that events are sent to.
package callback

import ad.core.ExtendedAdListener
import android.util.SparseArray
import java.util.function.Function

class AdListenerHolder {
    @JvmField
    var callback: Function<SparseArray<Any>, Any?>? = null

    fun handleClick() = Unit

    companion object {
        @JvmField
        var listener: ExtendedAdListener? = null
    }
}

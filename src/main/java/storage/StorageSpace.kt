package storage

import android.os.Environment
import android.os.StatFs

/**
 * Total and free bytes of the phone's internal storage (the data partition).
 */
object StorageSpace {
    fun totalBytes(): Long = StatFs(Environment.getDataDirectory().path).totalBytes

    fun availableBytes(): Long = StatFs(Environment.getDataDirectory().path).availableBytes
}

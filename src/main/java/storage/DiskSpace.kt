package storage

import android.os.Environment
import android.os.StatFs

/** Size of the device's internal storage (the data partition), in bytes. */
object DiskSpace {
    fun getTotalSize(): Long = StatFs(Environment.getDataDirectory().path).totalBytes

    fun getAvailableSize(): Long = StatFs(Environment.getDataDirectory().path).availableBytes
}

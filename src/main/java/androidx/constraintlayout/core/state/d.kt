package androidx.constraintlayout.core.state

import app.util.ObservableManager
import com.jallenia.clear.bean.FileBean

/** App helper left under this name by the build tools: iterates the list ObservableManager holds under a key. */
object d {
    @JvmStatic
    fun b(key: String): Iterator<FileBean> = ObservableManager.instance.getCachedList(key).iterator()
}

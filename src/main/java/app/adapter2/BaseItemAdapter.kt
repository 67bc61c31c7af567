/*
 * Abstract base that keeps lazily created header and footer lists and requires subclasses to
 * supply a view holder and a reset.
 */
package app.adapter2

import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemAdapter<T, VH : BaseViewHolder> {
    val headerItems by lazy(LazyThreadSafetyMode.NONE) { ArrayList<T>() }
    val footerItems by lazy(LazyThreadSafetyMode.NONE) { ArrayList<T>() }
    abstract fun getViewHolder(): BaseViewHolder
    abstract fun reset()
}

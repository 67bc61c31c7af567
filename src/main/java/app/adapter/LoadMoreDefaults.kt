/*
 * Keeps one DefaultLoadMoreView, which each LoadMoreHelper takes as its loadMoreView.
 */
package app.adapter

import ui.loadmore.DefaultLoadMoreView

object LoadMoreDefaults {
    val DEFAULT_LOADER: DefaultLoadMoreView = DefaultLoadMoreView()
}

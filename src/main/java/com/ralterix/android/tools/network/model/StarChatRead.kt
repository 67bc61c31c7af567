package com.ralterix.android.tools.network.model

/** Two article lists about a constellation. */
data class StarChatRead(
    val article: List<ArticleBean> = emptyList(),
    val article2: List<ArticleBean> = emptyList()
)

package com.ralterix.android.tools.network.model

/** One article of an article list. */
data class ArticleBean(
    val id: String = "",
    val type: String = "",
    val title: String = "",
    val subTitle: String = "",
    val date: String = "",
    val content: String = "",
    val image: String = ""
)

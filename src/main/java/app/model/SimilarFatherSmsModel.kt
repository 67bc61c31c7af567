package app.model

/**
 * Starts unselected and collapsed; isSelectedNum is text starting at "0条".
 */
data class SimilarFatherSmsModel(val phone: String,
                                 var isSelected: Boolean = false,
                                 var isExpand: Boolean = false,
                                 var isSelectedNum: String = "0条",
                                 val mList: MutableList<SmsItem>) {
    /** The same list as [mList], under the name the similar-SMS screen reads. */
    val sliceList: MutableList<SmsItem> get() = mList
}

package app.model

/**
 * Starts unselected and collapsed; isSelectedNum is text starting at "0条".
 */
data class SimilarFatherSmsModel(val phone: String,
                                 var isSelected: Boolean = false,
                                 var isExpand: Boolean = false,
                                 var isSelectedNum: String = "0条",
                                 val mList: MutableList<SmsItem>)

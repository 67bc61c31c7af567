package v2

/**
 * The result animation that dialog.DialogUtils.setResultData hands to the next screen through
 * ObservableManager.smsCallback: the lottie files, texts and the three flags of the animation dialog.
 */
class SmsCallback(val type: Int) {
    var firstFlag: Boolean = false
    var secondFlag: Boolean = false
    var thirdFlag: Boolean = false
    var tips: String = ""
    var lottieName: String? = null
    var result: String? = null
    var secondLottieName: String = ""
    var secondResult: String = ""
    var dataList: List<Any?> = emptyList()
}

package com.jallenia.clear.constant

/** Intent keys shared between screens. */
object CommonConst {
    /** Name of the function (category) a list screen is opened for. */
    const val KEY_FUNCTION = "key_function"
}

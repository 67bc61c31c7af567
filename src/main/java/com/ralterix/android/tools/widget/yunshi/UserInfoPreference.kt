/*
 * Keeps the user's nickname, gender, stored constellation list and the selected constellation's
 * date, name, manage and attr values as string properties over a BasePreferences store named
 * "editUserInfo", reached through the one instance that getInstance returns. Each getter reads its
 * key through getString and each setter writes through setString, so the key strings below are
 * what connect a write to later reads.
 */
package com.ralterix.android.tools.widget.yunshi

class UserInfoPreference private constructor(prefName: String) : BasePreferences(prefName) {
    companion object {
        // 保存昵称信息的key
        private const val KEY_NICK_NAME = "nick_name"

        // 保存性别信息的key
        private const val KEY_GENDER = "gender"

        //保存全部星座列表数据的key
        private const val KEY_CONSTELLATION_LIST = "constellation__list"

        //保存选中星座日期的key
        private const val KEY_CONSTELLATION_DATE = "constellation_date"

        //保存选中星座名称的key
        private const val KEY_CONSTELLATION_NAME = "constellation_name"

        //保存选中星座manage值的key
        private const val KEY_CONSTELLATION_MANAGER = "constellation_manager"

        //保存选中星座attr值的key
        private const val KEY_CONSTELLATION_ATTR = "constellation_attr"

        /**
         * Built on the first getInstance call and reused afterwards; the private constructor
         * leaves getInstance as the only way to obtain it, and LazyThreadSafetyMode.NONE adds no
         * locking around that first build.
         */
        private val instance: Lazy<UserInfoPreference> =
            lazy(LazyThreadSafetyMode.NONE) { UserInfoPreference("editUserInfo") }

        fun getInstance(): UserInfoPreference {
            return instance.value
        }
    }

    /**
     * "星座传说" is used twice: as the default handed to getString, and again if getString returns
     * null.
     */
    var nick: String
        get() = getString(KEY_NICK_NAME, "星座传说") ?: "星座传说"
        set(value) {
            setString(KEY_NICK_NAME, value)
        }

    /**
     * An empty default is passed in, so "男" applies only when getString returns null.
     */
    var gender: String
        get() = getString(KEY_GENDER, "") ?: "男"
        set(value) {
            setString(KEY_GENDER, value)
        }

    var constellationList: String
        get() = getString(KEY_CONSTELLATION_LIST, "") ?: ""
        set(value) {
            setString(KEY_CONSTELLATION_LIST, value)
        }

    var date: String
        get() = getString(KEY_CONSTELLATION_DATE, "") ?: ""
        set(value) {
            setString(KEY_CONSTELLATION_DATE, value)
        }

    var constellation: String
        get() = getString(KEY_CONSTELLATION_NAME, "") ?: ""
        set(value) {
            setString(KEY_CONSTELLATION_NAME, value)
        }

    var manage: String
        get() = getString(KEY_CONSTELLATION_MANAGER, "") ?: ""
        set(value) {
            setString(KEY_CONSTELLATION_MANAGER, value)
        }

    var attr: String
        get() = getString(KEY_CONSTELLATION_ATTR, "") ?: ""
        set(value) {
            setString(KEY_CONSTELLATION_ATTR, value)
        }

}

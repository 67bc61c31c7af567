/*
 * Holds two lookup tables from the same twelve Chinese sign names to mipmap resource ids, one for
 * dialog icons and one for other icons. Both are plain HashMaps, so get returns null for a name
 * that is not listed.
 */
package com.ralterix.android.tools.widget

object Constants {
    //dialog
    val dialogConstellationIcon: HashMap<String, Int> = hashMapOf(
        Pair("白羊座",R.mipmap.icon_dialog_baiyang),
        Pair("处女座",R.mipmap.icon_dialog_chunv),
        Pair("金牛座",R.mipmap.icon_dialog_jinniu),
        Pair("巨蟹座",R.mipmap.icon_dialog_juxie),
        Pair("摩羯座",R.mipmap.icon_dialog_mojie),
        Pair("射手座",R.mipmap.icon_dialog_sheshou),
        Pair("狮子座",R.mipmap.icon_dialog_shizi),
        Pair("双鱼座",R.mipmap.icon_dialog_shuangyu),
        Pair("双子座",R.mipmap.icon_dialog_shuangzi),
        Pair("水瓶座",R.mipmap.icon_dialog_shuiping),
        Pair("天秤座",R.mipmap.icon_dialog_tiancheng),
        Pair("天蝎座",R.mipmap.icon_dialog_tianxie))
    /**
     * Keyed by exactly the names in dialogConstellationIcon, so a name found in one table is also
     * found in the other.
     */
    val constellationIcon: HashMap<String, Int> = hashMapOf(
        Pair("白羊座",R.mipmap.icon_baiyang),
        Pair("处女座",R.mipmap.icon_chunv),
        Pair("金牛座",R.mipmap.icon_jinniu),
        Pair("巨蟹座",R.mipmap.icon_juxie),
        Pair("摩羯座",R.mipmap.icon_mojie),
        Pair("射手座",R.mipmap.icon_sheshou),
        Pair("狮子座",R.mipmap.icon_shizi),
        Pair("双鱼座",R.mipmap.icon_shuangyu),
        Pair("双子座",R.mipmap.icon_shuangzi),
        Pair("水瓶座",R.mipmap.icon_shuiping),
        Pair("天秤座",R.mipmap.icon_tiancheng),
        Pair("天蝎座",R.mipmap.icon_tianxie))
}

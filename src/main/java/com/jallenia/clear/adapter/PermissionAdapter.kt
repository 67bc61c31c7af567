/*
 * Shows each PermissionModel as a row with its description and the number of apps in its appList.
 * The caller picks the layout, which must contain both text ids.
 */
package com.jallenia.clear.adapter

import app.model.PermissionModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class PermissionAdapter(layoutResId: Int, list: MutableList<PermissionModel>):
        BaseQuickAdapter<PermissionModel, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: PermissionModel) {
        val mode = item
        helper.setText(R.id.tv_permission_name, mode.permissionDescribe)
        helper.setText(R.id.tv_permission_app_num, mode.appList.size.toString())
    }

}

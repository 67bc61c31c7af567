/*
 * Binds each ResultFunctionModel to a result row. The name, tip text, button text and icon all
 * come straight from the model.
 */
package com.jallenia.clear.adapter

import android.widget.TextView
import app.model.ResultFunctionModel
import common.AppInfoHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class ResultFunctionAdapter(layoutResId: Int,dataList: MutableList<ResultFunctionModel>):
BaseQuickAdapter<ResultFunctionModel,BaseViewHolder> (layoutResId, dataList) {

override fun convert(holder: BaseViewHolder, item: ResultFunctionModel) {
val temp = item
holder.setText(R.id.tv_name,temp.functionName)
holder.setText(R.id.tv_size,temp.functionTips)
holder.setText(R.id.btn_uninstall,temp.functionButtonTips)
holder.setImageResource(R.id.iv_icon,temp.functionIcon)

    // Without an ad: hide the play icon in this app, otherwise remove the button's drawables
    if (!temp.isHasAd){
                    // For rows without an ad, the branch depends on the running application's
                    // package name. One hard-coded package hides iv_play. Every other package
                    // strips the button's drawables instead.
                    if (AppInfoHelper.instance.application.packageName=="com.csxm.cleanpunchy"){

    holder.setVisible(R.id.iv_play, false)
    }else{
 val textView = holder.itemView.findViewById<TextView>(R.id.btn_uninstall)
 // Both calls pass null on all four sides, clearing any compound drawable set in the layout.
 textView.setCompoundDrawables(null, null, null, null)
 textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
 
    }
    }
}


}

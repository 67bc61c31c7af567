package com.ralterix.android.tools.widget.yunshi

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.model.StarInfo
import com.ralterix.android.tools.widget.Constants
import com.ralterix.android.tools.widget.R

/**
 * Bottom dialog with the twelve constellations; the confirm button hands the chosen one to
 * [listener] and closes the dialog.
 */
class ConstellationCheckDialog(context: Context) : Dialog(context) {

    interface ConfirmActionListener {
        fun onCheckStarInfo(info: StarInfo)
    }

    var listener: ConfirmActionListener? = null

    private val data = ArrayList<StarInfo>()
    private var selected = 0
    private val adapter = StarAdapter()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_constellation_check, null)
        setContentView(view)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        view.findViewById<RecyclerView>(R.id.must_constellation_rv)?.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = this@ConstellationCheckDialog.adapter
        }
        view.findViewById<View>(R.id.must_cancel_any)?.clickDelay { dismiss() }
        view.findViewById<View>(R.id.must_confirm_any)?.clickDelay {
            data.getOrNull(selected)?.let { listener?.onCheckStarInfo(it) }
            dismiss()
        }
    }

    /** Shows [list], with the saved constellation (if any) preselected. */
    fun showDialog(list: List<StarInfo>) {
        data.clear()
        data.addAll(list)
        val current = UserInfoPreference.getInstance().constellation
        selected = data.indexOfFirst { it.name == current }.coerceAtLeast(0)
        adapter.notifyDataSetChanged()
        show()
    }

    private inner class StarAdapter : RecyclerView.Adapter<StarAdapter.Holder>() {

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val icon: ImageView? = view.findViewById(R.id.must_icon_iv)
            val name: TextView? = view.findViewById(R.id.must_name_tv)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_constellation_check, parent, false))

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val info = data[position]
            holder.name?.text = info.name
            Constants.dialogConstellationIcon[info.name]?.let { holder.icon?.setImageResource(it) }
            holder.itemView.isSelected = position == selected
            holder.itemView.clickDelay {
                val old = selected
                selected = holder.bindingAdapterPosition
                notifyItemChanged(old)
                notifyItemChanged(selected)
            }
        }
    }
}

package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.groupWithSpaces
import app.util3.AppHelper
import m.i.a.w.schedule.ResultResp

/**
 * The scheduled transfers of one source account (MelmeRenListActivity): beneficiary name, and
 * account number with the amount, one row each.
 */
class MelmeRenAdapter : RecyclerView.Adapter<MelmeRenAdapter.ScheduleViewHolder>() {

    /** Told about the rows of the list. */
    interface MelmeRenActionListener {
        fun onItemClick(item: ResultResp)
    }

    var listener: MelmeRenActionListener? = null
    private val items = ArrayList<ResultResp>()

    class ScheduleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val detail: TextView = view.findViewById(android.R.id.text2)
    }

    fun setItems(list: List<ResultResp>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder =
        ScheduleViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.beneficiaryName
        holder.detail.text = "${item.beneficiaryAccNO.groupWithSpaces()} - ${AppHelper.formatRupiahPrefixed(item.trxAmount)}"
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size
}

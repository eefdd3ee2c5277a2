package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvera.mbanking.databinding.ItemEStatementBinding
import statement.StatementModel
import java.text.DateFormatSymbols

/**
 * E-statement rows: the billing month and year; a tap hands the PDF URL and the statement's file
 * name to [listener] (through DownloadClickListener).
 */
class EStatementAdapter(@JvmField val listener: EStatementListener) :
    RecyclerView.Adapter<EStatementAdapter.ViewHolder>() {

    val items: MutableList<StatementModel> = ArrayList()

    /** Appends [list] to the rows shown. */
    fun addItems(list: List<StatementModel>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Shows [list] instead of the current rows. */
    fun setItems(list: List<StatementModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemEStatementBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemEStatementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // billing_date starts with yyyyMM
        val month = item.getBillingMonth().toIntOrNull()
        val monthName = if (month != null && month in 1..12) DateFormatSymbols().months[month - 1] else item.getBillingMonth()
        holder.binding.tvPeriod.text = "$monthName ${item.getBillingYear()}"
        holder.binding.root.setOnClickListener(DownloadClickListener(this, item, item.file))
    }

    interface EStatementListener {
        fun onDownloadClick(url: String, fileName: String)
    }
}

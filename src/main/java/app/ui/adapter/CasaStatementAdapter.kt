package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvera.mbanking.databinding.ItemEStatementBinding
import valraNex.model.ValraNexResp

/**
 * The debit account's e-statement periods (ValraNexActivity). Each row shows a period; a tap hands
 * the period and its request date (transaction_date_new) to onClick, through DateSelectListener.
 */
class CasaStatementAdapter(@JvmField val onClick: (ValraNexResp, String) -> Unit) :
    RecyclerView.Adapter<CasaStatementAdapter.ViewHolder>() {

    private val items = ArrayList<ValraNexResp>()

    fun setData(data: List<ValraNexResp>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemEStatementBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemEStatementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvPeriod.text = item.transaction_date
        holder.binding.root.setOnClickListener(DateSelectListener(this, item, item.transaction_date_new))
    }

    override fun getItemCount(): Int = items.size
}

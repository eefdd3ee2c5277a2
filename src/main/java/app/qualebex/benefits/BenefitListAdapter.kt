/*
 * Shows a plain list of strings as RecyclerView rows, one title per row. The owner supplies the
 * strings through updateBenefits.
 */
package app.qualebex.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.ItemListBenefitsCcBinding as TitleItemBinding

class BenefitListAdapter : RecyclerView.Adapter<BenefitListAdapter.BenefitViewHolder>() {

    class BenefitViewHolder(val binding: TitleItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var benefits = ArrayList<String>()

    /**
     * Copies into the adapter's own list and sends no change notification, so calling it after
     * rows are shown needs a separate notify before the rows refresh.
     */
    fun updateBenefits(list: List<String>) {
        benefits.clear()
        benefits.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_benefits_cc, parent, false)
        return BenefitViewHolder(TitleItemBinding.bind(itemView))
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val item = benefits[position]

        holder.binding.apply {
            titleText.text = item
        }
    }

    override fun getItemCount(): Int = benefits.size
}

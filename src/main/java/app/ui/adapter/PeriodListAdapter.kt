/*
 * Shows period strings as rows and highlights a selected one. A row is highlighted when its
 * position matches the last tapped row or its text equals selectedPeriod, which callers can set to
 * preselect a period. A tap reports the period through onItemClickCallback, clears selectedPeriod
 * and redraws all rows. onItemClickCallback must be assigned before the first tap.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.format.setClickListener
import com.elvera.mbanking.databinding.ConstraintContentBinding
import com.elvera.mbanking.R

class PeriodListAdapter : RecyclerView.Adapter<PeriodListAdapter.PeriodViewHolder>()  {
    var periods: ArrayList<String> = ArrayList()
    /**
     * -1 means no row has been tapped yet, so only selectedPeriod can highlight.
     */
    private var selectedPosition = -1
    var selectedPeriod = ""

    inner class PeriodViewHolder(val binding: ConstraintContentBinding) :
        RecyclerView.ViewHolder(binding.root)

    lateinit var onItemClickCallback: OnPeriodClickListener

    interface OnPeriodClickListener {
        fun onPeriodClick(period: String)
    }

    override fun getItemCount(): Int = periods.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ConstraintContentBinding.inflate(inflater, parent, false)
        return PeriodViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PeriodViewHolder, position: Int) {
        val period = periods[position]
        val context = holder.itemView.context

        holder.binding.textTitle.text = period

        holder.itemView.setClickListener(true) {
            onItemClickCallback.onPeriodClick(period)
            selectedPosition = position
            // Clearing the preselection stops a previously preselected row from staying
            // highlighted next to the tapped one.
            selectedPeriod = ""
            notifyDataSetChanged()
        }

        // With periods [A, B], selectedPeriod B and no tap, only row 1 is highlighted; after
        // tapping row 0, selectedPosition is 0 and selectedPeriod is empty, so only row 0 is.
        holder.binding.layoutContent.background =
            if (selectedPosition == position || selectedPeriod == period) ContextCompat.getDrawable(
                context,
                R.drawable.background_rounded_yellow_no_fill
            )
            else ContextCompat.getDrawable(context, R.drawable.card_edge_outline_2)
    }
}

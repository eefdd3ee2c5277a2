/*
 * Fills a panel's nested list with rate tiers, each row showing a range from the lower to the
 * upper limit in the panel's currency, with the interest rate beside it. The owner must set
 * currency before any row binds because it is lateinit.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.format.formatCurrency
import com.elvera.mbanking.databinding.LinearRowBinding
import app.util2.parseAmountToLong
import billing.model.ListInterestRateItem

internal class RateChildAdapter : ListAdapter<ListInterestRateItem, RateChildAdapter.RateChildViewHolder>(
    diffCallback
) {
    internal inner class RateChildViewHolder(
        internal val binding: LinearRowBinding,
    )  : RecyclerView.ViewHolder(binding.root)

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var currency : String

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int,
    ) = RateChildViewHolder(binding = LinearRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RateChildViewHolder, position: Int) {
        val data = getItem(position)

        holder.binding.let { binding ->
            binding.valueText.text = StringBuilder()
                .append(data.lowerLimit?.parseAmountToLong()?.formatCurrency(currency = currency))
                .append(" < ")
                .append(data.upperLimit?.parseAmountToLong()?.formatCurrency(currency = currency))
                .toString()
            val value = binding.valueText.text.toString()
            // Every occurrence of USD in the range text becomes $, both for the lower and for the
            // upper limit.
            if (value.contains("USD")) binding.valueText.text = value.replace(oldValue = "USD", newValue = "$")
            binding.titleText.text = data.interestRate
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<ListInterestRateItem>() {
                // Returning false makes DiffUtil treat every old and new tier as different items,
                // so each submitted list replaces all rows instead of updating them in place.
                override fun areItemsTheSame(
                    oldItem: ListInterestRateItem,
                    newItem: ListInterestRateItem,
                ) = false

                override fun areContentsTheSame(
                    oldItem: ListInterestRateItem,
                    newItem: ListInterestRateItem,
                ) = (oldItem == newItem)
            }
    }
}

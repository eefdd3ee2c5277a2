/*
 * Shows one expandable panel per account product, each holding a nested list of rate tiers drawn
 * by RateChildAdapter. Binding a row builds a new child adapter for it, sets its currency before
 * submitting the tiers, and attaches two click listeners, for the arrow and for the second
 * container, that are each given this adapter, the holder and the binding. The first row's detail
 * panel and arrow are also kept in internal adapter fields, which are reachable through the
 * adapter reference those listeners receive.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvera.mbanking.databinding.RecyclerPanelBinding
import billing.model.ArrayInterestRateItem
import com.google.gson.Gson

class InterestRateAdapter : ListAdapter<ArrayInterestRateItem, InterestRateAdapter.InterestRateViewHolder>(
    diffCallback
) {
    inner class InterestRateViewHolder(
        @JvmField internal val binding: RecyclerPanelBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
    }
    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int,
    ) = InterestRateViewHolder(
        binding = RecyclerPanelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * Reassigned on every bind, so it holds the child adapter of whichever row was bound last.
     */
    internal lateinit var childAdapter: RateChildAdapter

    @JvmField internal var detailLayout: LinearLayout? = null
    @JvmField internal var headerLayout: LinearLayout? = null
    @JvmField internal var dropDownIcon: AppCompatImageView? = null

    override fun onBindViewHolder(holder: InterestRateViewHolder, position: Int) {
        val data = getItem(position)
        val json = Gson().toJson(data)

        if(position == 0) {
            // Keep references to the first row's detail panel and arrow
            detailLayout = holder.binding.layoutDetail
            dropDownIcon = holder.binding.ivDropDown
        }

        // currency is set before submitList because the child adapter reads its lateinit currency
        // while binding its rows.
        childAdapter = RateChildAdapter().also {
            it.currency = data.curr ?: ""
            it.submitList(data.listInterestRate)
        }

        holder.binding.let { binding ->
            binding.list.adapter = childAdapter
            try {
                binding.title.text = data.accProdName
            }
            catch (e : Exception) {
            }
            binding.ivDropDown.setOnClickListener(
                ExpandDetailClickListener(
                    this@InterestRateAdapter,
                    holder,
                    binding
                )
            )
            binding.containerSecond.setOnClickListener(
                ToggleDetailClickListener(
                    this@InterestRateAdapter,
                    holder,
                    binding
                )
            )
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<ArrayInterestRateItem>() {
                // Panels with the same accProdCd count as the same item; a difference in any other
                // compared field rebinds that panel.
                override fun areItemsTheSame(
                    oldItem: ArrayInterestRateItem,
                    newItem: ArrayInterestRateItem,
                ) = oldItem.accProdCd == newItem.accProdCd

                override fun areContentsTheSame(
                    oldItem: ArrayInterestRateItem,
                    newItem: ArrayInterestRateItem,
                ) = (oldItem == newItem)
            }
    }
}

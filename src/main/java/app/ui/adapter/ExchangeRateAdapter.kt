/*
 * Shows exchange rates in a RecyclerView list where position 0 is always a static header row and
 * every other position is a rate row. getItemViewType picks the type, onCreateViewHolder inflates
 * the matching layout and builds its binding by hand, and onBindViewHolder fills only rate rows
 * with a flag, the currency code and the formatted sell and buy values. Rate rows get alternating
 * background colors based on adapter position. Data arrives through ListAdapter's submitList and
 * is diffed with the shared callback.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.format.CurrencyFormatter
import app.info.ListExchangeRateItem
import app.ui.binding.ExchangeRateItemBinding
import app.ui.binding.LinearRootBinding
import app.util2.parseDoubleAmount
import com.elvera.mbanking.R
import java.util.Objects

class ExchangeRateAdapter() :
    ListAdapter<ListExchangeRateItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * One callback instance is shared by all instances of this adapter and handed to the
         * ListAdapter constructor.
         */
        val DIFF_CALLBACK = DiffCallback()
    }
    class DiffCallback : DiffUtil.ItemCallback<ListExchangeRateItem>() {
        override fun areContentsTheSame(
            oldItem: ListExchangeRateItem,
            newItem: ListExchangeRateItem
        ): Boolean {
            return oldItem.curr == newItem.curr
        }

        override fun areItemsTheSame(
            oldItem: ListExchangeRateItem,
            newItem: ListExchangeRateItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class HeaderViewHolder(binding: LinearRootBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ItemViewHolder(val binding: ExchangeRateItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Header holders get nothing bound, so the item at index 0 of the submitted list sits
         * under the header and is never shown as a rate row.
         */
        if (holder.itemViewType == 1) {
            val h = holder as ItemViewHolder
            val data = getItem(position)!!

            // Turn the two-letter code into regional indicator symbols (a flag emoji)
            var countryName: String? = null
            // Only the first two code points are used, so a code like USD yields the US flag: U is
            // 0x55, and 0x55 minus 0x41 is 20, giving U+1F1FA; S gives U+1F1F8. A code shorter
            // than two characters makes codePointAt throw, which leaves an empty string. A null
            // code leaves the text null.
            if (data.curr != null) {
                countryName = ""
                try {
                    val firstLetter = Character.codePointAt(data.curr!!,0) - 0x41 + 0x1F1E6;
                    val secondLetter = Character.codePointAt(data.curr!!,1) - 0x41 + 0x1F1E6;
                    countryName = String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
                }catch (e: Exception){
                    countryName = ""
                }
            }

            h.binding.tvCountry.text = countryName
            h.binding.tvCurrency.text = data.curr
            // A null sale or buy value leaves its TextView text null, and the formatter is not
            // called.
            h.binding.tvSell.text = data.saleValue?.let { CurrencyFormatter.formatCurrency(it.parseDoubleAmount()) }
            h.binding.tvBuy.text = data.buyValue?.let { CurrencyFormatter.formatCurrency(it.parseDoubleAmount()) }


            // Even positions get colorSoftWhite and odd ones get colorBlue_f0f7fe, so the first
            // rate row, at position 1, uses colorBlue_f0f7fe.
            val bgColor = if (h.bindingAdapterPosition % 2 == 0)
                R.color.colorSoftWhite else R.color.colorBlue_f0f7fe
            h.binding.layout.setBackgroundColor(ContextCompat.getColor(h.itemView.context, bgColor))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_header_kurs_tt, parent, false)
            Objects.requireNonNull(view, "rootView")
            HeaderViewHolder(LinearRootBinding(view as LinearLayout))
        }
        else -> {
            // Any type other than 0 inflates the rate row. A missing TextView ID fails at once
            // with a NullPointerException that names the resource, and the same root LinearLayout
            // fills the first two binding slots.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_kurs_tt, parent, false)
            val layout = view as LinearLayout
            val tvBuy = view.findViewById<TextView>(R.id.tv_buy)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_buy))
            val tvCountry = view.findViewById<TextView>(R.id.tv_country)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_country))
            val tvCurrency = view.findViewById<TextView>(R.id.tv_currency)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_currency))
            val tvSell = view.findViewById<TextView>(R.id.tv_sell)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_sell))
            ItemViewHolder(ExchangeRateItemBinding(layout, layout, tvBuy, tvCountry, tvCurrency, tvSell))
        }
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1
}

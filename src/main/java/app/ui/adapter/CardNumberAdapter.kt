/*
 * Lists accounts as rows that show each account's masked number. A tap passes that account's
 * accNo, as a string, to the listener given at construction. Every row uses the same layout.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.AccountDetail
import com.elvera.mbanking.databinding.ItemCardNumberEvraVioBinding

class CardNumberAdapter(@JvmField val listener: CardNumberListener,
                        data: ArrayList<AccountDetail> = arrayListOf()
): BaseListAdapter<AccountDetail, CardNumberAdapter.CardNumberViewHolder>(data) {

    /**
     * This holder is inner so that its click handler can reach the adapter's listener.
     */
    inner class CardNumberViewHolder(private val binding: ItemCardNumberEvraVioBinding
    ) : BaseHolder(binding.root) {

        override fun bind(item: AccountDetail) {
            binding.cardNumberItemTextView.text = item.maskingAccNo
            itemView.setOnClickListener {
                listener.onCardNumberSelected(item.accNo.toString())
            }
        }

    }

    interface CardNumberListener {
        fun onCardNumberSelected(cardNumber: String)
    }

    /**
     * itemType is ignored, so every row gets the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        return CardNumberViewHolder(
                ItemCardNumberEvraVioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}

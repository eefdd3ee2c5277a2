/*
 * RecyclerView adapter that draws each CalroRenOffer in offers as a row showing its icon, title
 * and subtitle. Rows are created from ItemListOfferBinding and bound by position. Callers fill
 * offers directly, and the shown code never refreshes the list by itself.
 */
package app.calroren.additionaldata

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.ItemListOfferBinding

class OfferAdapter : RecyclerView.Adapter<OfferAdapter.OfferViewHolder>() {
    /**
     * Callers add items here; a RecyclerView only redraws after a notify call on the adapter.
     */
    val offers: MutableList<CalroRenOffer> = ArrayList()

    inner class OfferViewHolder(val binding: ItemListOfferBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        return OfferViewHolder(
            ItemListOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return offers.size
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = offers[position]
        holder.binding.apply {
            // A missing icon falls back to the default logo drawable.
            imgIcon.setImageResource(offer.icon ?: R.drawable.motion_pay_logo)
            tvSubTitle.text = offer.subTitle
            tvTitle.text = offer.title
        }
    }
}

/*
 * Shows biller products as cards with a description and a Rupiah-formatted price, and highlights
 * the card whose position equals selectedPosition. setItems swaps in a new list and listener and
 * redraws every row, and onBindViewHolder fills each row and wires its click. A click only reports
 * the item: selectedPosition is never changed here, so the highlight moves only when something
 * outside sets it and the rows are bound again.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.biller.model.BillerProductItem
import app.util3.AppHelper
import com.elvera.mbanking.R

class BillerProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 matches no adapter position, so no card is highlighted until a caller sets a real index.
     */
    @JvmField var selectedPosition: Int = -1
    @JvmField var listener: BillerProductListener? = null
    private var items: List<BillerProductItem> = arrayListOf()

    fun setItems(items: List<BillerProductItem>, listener: BillerProductListener) {
        this.items = items
        this.listener = listener
        notifyDataSetChanged()
    }

    class BillerProductViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Each view is looked up once per holder, on first use, and reused when the recycled row
         * is bound again.
         */
        val descView by lazy {
            view.findViewById<View>(R.id.txt_desc_package) as TextView
        }

        val nominalView by lazy {
            view.findViewById<View>(R.id.txt_nominal_package) as TextView
        }

        val layoutView by lazy {
            view.findViewById<View>(R.id.layout_telco_product) as LinearLayout
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_biller_product, parent, false)
        return BillerProductViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BillerProductViewHolder

        val e = items[position]
        with(holder) {
            descView.text = e.title
            nominalView.text = AppHelper.formatRupiahPrefixed(e.price)

            // Only the inner layout takes clicks, not the whole row; if no listener is set, a
            // click does nothing.
            layoutView.setOnClickListener {
                listener?.onBillerSelected(e)
            }

            //check if selected or not
            itemView.background = if (adapterPosition == selectedPosition)
                AppCompatResources.getDrawable(itemView.context, R.drawable.card_edge_outline_selected)
            else
                AppCompatResources.getDrawable(itemView.context, R.drawable.card_edge_outline)
        }

    }

    interface BillerProductListener {
        fun onBillerSelected(billerProduct: BillerProductItem)
    }

}

/*
 * Shows biller products as one flat list in which some entries act as section headers, with at
 * most one product highlighted. Each row's kind is decided from its own id. products is read
 * directly on every call, so a caller who assigns a new list must also notify the adapter.
 * Selection and the detail link are driven by public fields that the caller sets, and product rows
 * pass the bound item itself to the listener.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.biller.model.BillerProductItem
import app.util3.formatRupiahPrefixed
import com.elvera.mbanking.R

class BillerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var products: ArrayList<BillerProductItem> = arrayListOf()
    @JvmField var listener: BillerListener? = null
    /**
     * NO_POSITION (-1) matches no row, so nothing is highlighted until a caller sets an index.
     */
    @JvmField var selectedPosition: Int = RecyclerView.NO_POSITION
    var showDetailLink: Boolean = true

    // Items whose id contains "header" are shown as section headers (type 0)
    override fun getItemViewType(position: Int): Int {
        // A null id, or one without the substring, gives a product row (type 1).
        return if (products[position].id?.contains("header") == true) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            HeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_biller_header, parent, false))
        } else {
            ProductHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_biller_product, parent, false))
        }
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val product = products[position]
        if (holder is ProductHolder) {
            holder.descText.text = product.title
            holder.nominalText.text = product.price.formatRupiahPrefixed()
            // The product is captured at bind time, so a tap reports the item that was at this
            // position when the row was last bound.
            holder.telcoLayout.setOnClickListener { listener?.onProductSelected(product) }
            // Only the true case is handled here: the link is made visible and wired to
            // onProductDetail.
            if (showDetailLink) {
                holder.seeDetailText.visibility = View.VISIBLE
                holder.seeDetailText.setOnClickListener { listener?.onProductDetail(product) }
            }

            // The highlight is chosen on each bind by comparing with selectedPosition, so a change
            // to that field shows only after the caller has the affected rows rebound, for example
            // old index 2 and new index 5.
            holder.itemView.background = if (position == selectedPosition) {
                AppCompatResources.getDrawable(holder.itemView.context, R.drawable.card_edge_outline_selected)
            } else {
                AppCompatResources.getDrawable(holder.itemView.context, R.drawable.card_edge_outline)
            }
        } else if (holder is HeaderHolder) {
            holder.titleText.text = product.title
        }
    }

    interface BillerListener {
        fun onProductSelected(product: BillerProductItem)
        fun onProductDetail(product: BillerProductItem)
    }

    class ProductHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * Each view is looked up once per holder, on first access, and then cached by lazy, so
         * later binds of a recycled holder skip findViewById.
         */
        val descText by lazy { rootView.findViewById<View>(R.id.txt_desc_package) as TextView }
        val nominalText by lazy { rootView.findViewById<View>(R.id.txt_nominal_package) as TextView }
        val seeDetailText by lazy { rootView.findViewById<View>(R.id.txt_see_detail) as TextView }
        val telcoLayout by lazy { rootView.findViewById<View>(R.id.layout_telco_product) as LinearLayout }
    }

    class HeaderHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val titleText by lazy { rootView.findViewById<View>(R.id.tv_title) as TextView }
    }
}

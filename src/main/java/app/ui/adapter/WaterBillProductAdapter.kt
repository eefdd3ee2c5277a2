/*
 * Lists biller products by title and reports a tapped row to an OnProductSelectedListener. Callers
 * fill or replace products and set listener. The adapter never notifies itself, so list changes
 * appear only after the caller calls a notify method.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.biller.model.BillerProductItem
import app.util.AppUtils.inflateViewChecked
import com.elvera.mbanking.R
import java.util.ArrayList

/**
 * Water Bill Product Adapter
 */
class WaterBillProductAdapter : RecyclerView.Adapter<ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflateViewChecked(parent, "parent", R.layout.item_water_bill_product, parent, false)
        return WaterBillHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val holder: WaterBillHolder = holder as WaterBillHolder
        val product: BillerProductItem = products.get(position)

        // Set product title
        holder.titleView.value.setText(product.title)

        // Set click listener
        holder.layoutView.value.setOnClickListener { v: View? ->
            if (listener != null) {
                // Runs only when a listener is set; the product passed is the one captured at this
                // bind.
                listener!!.onProductSelected(product)
            }
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    interface OnProductSelectedListener {
        fun onProductSelected(product: BillerProductItem?)
    }

    class WaterBillHolder(val view: View) : ViewHolder(view) {
        /**
         * Each view is found on first access and cached for the holder's life; the layout must
         * hold a LinearLayout and a TextView under these ids, or the casts throw.
         */
        val layoutView: Lazy<LinearLayout> = lazy {
            view.findViewById<View>(R.id.layout_water_bill_product) as LinearLayout
        }
        val titleView: Lazy<TextView> = lazy {
            view.findViewById<View>(R.id.txt_title_package) as TextView
        }
    }

    var products: MutableList<BillerProductItem> = ArrayList<BillerProductItem>()
    var listener: OnProductSelectedListener? = null
}

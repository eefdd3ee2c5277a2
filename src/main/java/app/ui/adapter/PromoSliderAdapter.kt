/*
 * Shows merchant promo images in a RecyclerView, one image per MerchantHeader loaded through
 * Glide. Each image click goes to a MerchantClickListener built with this adapter and the row's
 * item.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.dashboard.FragmentHolder
import app.model.MerchantHeader
import com.bumptech.glide.Glide
import com.elvera.mbanking.R

class PromoSliderAdapter(
    private val context: Context?,
    private val modelList: List<MerchantHeader>?
) : RecyclerView.Adapter<ViewHolder>() {
    @JvmField var clickListener: FragmentHolder? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val holder: PromoHolder = holder as PromoHolder
        // context and modelList are nullable in the constructor but forced non-null here and in
        // getItemCount, so both must be set once the list is shown.
        val item: MerchantHeader = modelList!![position]
        Glide.with(context!!).load(item.getMerchantImgUrl()).into(holder.image)
        holder.image.setOnClickListener(MerchantClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_promo_slider_dashboard, parent, false)
        return PromoHolder(view)
    }

    override fun getItemCount(): Int {
        return modelList!!.size
    }

    class PromoHolder(view: View) : ViewHolder(view) {
        /**
         * Looked up once per holder when it is created, then reused on every bind.
         */
        var image: ImageView = itemView.findViewById<ImageView>(R.id.item_dashboard_promosi)
    }
}

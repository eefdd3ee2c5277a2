/*
 * Shows a fixed list of lifestyle entries in a RecyclerView, each row with a localized title and
 * an icon loaded from a URL. Rows are inflated from item_lifestyle and bound by hand into
 * ImageTextBinding2. onBindViewHolder fills each row and attaches a LifestyleItemClickListener
 * that holds this adapter and the row's item. The public listener field exposes the
 * LifestyleAdapterListener given at construction.
 */
package app.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lifestyle.model.LifestyleResponseModel
import app.ui.binding.ImageTextBinding2
import com.elvera.mbanking.R

class LifestyleAdapter(
        @JvmField val listener: LifestyleAdapterListener,
        private val list: List<LifestyleResponseModel>,
        private val codeLang: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface LifestyleAdapterListener {
        fun onItemClick(data: LifestyleResponseModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LifestyleViewHolder).run {
            // The cast holds because onCreateViewHolder only ever builds LifestyleViewHolder.
            val item = list[position]

            // Only the exact code "id" picks titleId; any other value, e.g. "en" or "ID", picks
            // titleEn, and a null title shows as the text "null" through toString.
            binding.title.text = (if (codeLang == "id") item.titleId else item.titleEn).toString()
            // The same gray drawable shows while the icon loads and when loading it fails.
            com.bumptech.glide.Glide.with(binding.root.context)
                    .load(item.urlIcon)
                    .error(R.drawable.ic_motion_gray)
                    .placeholder(R.drawable.ic_motion_gray)
                    .into(binding.icon)

            root.setOnClickListener(LifestyleItemClickListener(this@LifestyleAdapter, item))
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_lifestyle, parent, false)
        // Binds the item views; a missing view fails with the id that was not found
        var missingId = R.id.iv_arrow_right
        val ivArrowRight = view.findViewById<ImageView>(R.id.iv_arrow_right)
        if (ivArrowRight != null) {
            missingId = R.id.iv_product
            val ivProduct = view.findViewById<ImageView>(R.id.iv_product)
            if (ivProduct != null) {
                // The inflated root must be a RelativeLayout, or this cast throws
                // ClassCastException.
                val layout = view as RelativeLayout
                missingId = R.id.tv_product
                val tvProduct = view.findViewById<TextView>(R.id.tv_product)
                if (tvProduct != null) {
                    return LifestyleViewHolder(ImageTextBinding2(layout, ivArrowRight, ivProduct, layout, tvProduct))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The holder's itemView is binding.root, while root, the view that takes clicks, comes from
     * binding.rootView.
     */
    class LifestyleViewHolder(val binding: ImageTextBinding2) : RecyclerView.ViewHolder(binding.root) {

        val root: RelativeLayout = binding.rootView
    }
}

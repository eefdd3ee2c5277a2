/*
 * Lists product information titles and opens a detail screen for the tapped one. Each row shows
 * the English title when the saved language is en and the default title otherwise. A click starts
 * InformationDetailActivity with the product id and the same title that was shown. ListAdapter
 * diffing keys rows by productInfoId.
 */
package app.ui.adapter

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.format.setClickListener
import app.info.ProductMotionResp
import com.elvera.mbanking.databinding.RelativeLayoutTextBinding
import app.util.AppUtils.inflateViewChecked
import app.util2.getSavedLanguage
import com.elvera.mbanking.R
import com.elvera.mbanking.view.additionalInfo.productMotion.InformationDetailActivity

class ProductMotionAdapter : ListAdapter<ProductMotionResp, ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val holder: ProductMotionHolder = holder as ProductMotionHolder
        val item: ProductMotionResp = getItem(position)
        val title: String?
        title = if (getSavedLanguage(holder.binding.getRoot().getContext()) == "en") item.productInfoTitleEn else item.productInfoTitle
        holder.binding.textView.setText(title)

        holder.binding.relativeLayout.setClickListener(false) {
            // The row's own context starts the activity, so the adapter holds no context of its
            // own.
            val intent = Intent(
                holder.binding.getRoot().getContext(), InformationDetailActivity::class.java
            )
            // The title is captured at bind time, so the extra carries the language chosen then,
            // not when tapped.
            intent.putExtra("InfoDetail", item.productInfoId)
            intent.putExtra("InfoDetailTitle", title)
            holder.binding.getRoot().getContext().startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the view in one clean line
        val itemView = inflateViewChecked(parent, "parent", R.layout.item_product_motion_info, parent, false)

        // Create the binding directly from the inflated view
        val binding: RelativeLayoutTextBinding = RelativeLayoutTextBinding.bind(itemView)

        return ProductMotionHolder(binding)
    }

    inner class ProductMotionHolder(@JvmField val binding: RelativeLayoutTextBinding) : ViewHolder(binding.getRoot())

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ProductMotionResp> =
            object : DiffUtil.ItemCallback<ProductMotionResp>() {
                override fun areContentsTheSame(oldItem: ProductMotionResp, newItem: ProductMotionResp): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(oldItem: ProductMotionResp, newItem: ProductMotionResp): Boolean {
                    // Identity is productInfoId, so a changed title with the same id updates the
                    // row in place instead of replacing it.
                    return oldItem.productInfoId == newItem.productInfoId
                }
            }
    }
}

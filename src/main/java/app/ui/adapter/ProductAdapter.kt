/*
 * Lists biller providers, each represented by the first of its products. That product's title and
 * logo fill the row, and a tap on the row hands the product to the ProductSelectListener. Storage
 * of the list and the binding calls come from BaseListAdapter, and this class only creates and
 * fills holders.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elvera.mbanking.databinding.ItemProductBinding
import app.format.setClickListener
import app.biller.model.BillerProductItem
import app.biller.model.BillerProviderItem
import com.bumptech.glide.Glide
import com.elvera.mbanking.R

class ProductAdapter(
    val listener: ProductSelectListener,
    data: MutableList<BillerProviderItem> = ArrayList()
) : BaseListAdapter<BillerProviderItem, ProductAdapter.ProductViewHolder>(data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    inner class ProductViewHolder(val binding: ItemProductBinding) : BaseHolder(binding.root) {
        override fun bind(item: BillerProviderItem) {
            val data = item.providerProducts
            // A null or empty product list sets a null name and gives Glide a null model, which
            // shows the fallback drawable. The placeholder covers the time a logo is loading.
            binding.tvName.text = data?.firstOrNull()?.title
            Glide.with(binding.root.context).load(data?.firstOrNull()?.logo)
                .placeholder(R.drawable.ic_motion_gray)
                .fallback(R.drawable.ic_motion_gray)
                .into(binding.ivLogo)
            binding.root.setClickListener {
                // The first product is read again when the click happens, and if there are no
                // products the tap does nothing.
                item.providerProducts?.firstOrNull()?.let { product ->
                    listener.onProductSelected(product)
                }
            }
        }
    }

    /**
     * Implemented by the owner of the list to receive the chosen product.
     */
    interface ProductSelectListener {
        fun onProductSelected(product: BillerProductItem)
    }
}

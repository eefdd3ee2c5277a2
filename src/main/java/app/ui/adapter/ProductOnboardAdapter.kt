/*
 * Lists onboarding products by code. getProductIcon maps each known code to a drawable, and bind
 * uses that result as a gate. A row whose code has no icon is hidden. Otherwise the row shows the
 * icon plus a title and subtitle chosen by the same three codes. Every row forwards taps to the
 * listener with its item and current position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.hide
import app.format.setClickListener
import api.model.OnboardingProductModel
import com.elvera.mbanking.databinding.ItemProductOnboardBinding
import com.elvera.mbanking.R

class ProductOnboardAdapter(
    private val listener: OnProductClickListener,
    data: MutableList<OnboardingProductModel> = ArrayList()
) : BaseListAdapter<OnboardingProductModel, ProductOnboardAdapter.ProductViewHolder>(data) {

    interface OnProductClickListener {
        fun onProductClick(product: OnboardingProductModel, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProductOnboardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductViewHolder(binding)
    }

    inner class ProductViewHolder(val binding: ItemProductOnboardBinding) :
        BaseListAdapter<OnboardingProductModel, ProductViewHolder>.BaseHolder(binding.root) {
        override fun bind(item: OnboardingProductModel) {
            // 0 is what getProductIcon returns when there is no icon. For example, code "KP" shows
            // the row, while a null or unknown code hides it.
            if (getProductIcon(item.code) == 0) {
                binding.root.hide()
            } else {
                // Set explicitly because a recycled holder may have been hidden by an earlier
                // item.
                binding.root.visibility = View.VISIBLE
                binding.ivProductLogo.setImageResource(getProductIcon(item.code))
                // These codes match the ones in getProductIcon, so the empty-string branches are
                // reached only if the two lists differ.
                binding.tvTitleProduct.text = when (item.code) {
                    "KP" -> itemView.context.getString(R.string.saving_loan_account)
                    "DIGITAL_ONBOARDING" -> itemView.context.getString(R.string.rekening_tabungan)
                    "TASPEN" -> itemView.context.getString(R.string.pension_account)
                    else -> ""
                }
                binding.tvSubTitleProduct.text = when (item.code) {
                    "KP" -> itemView.context.getString(R.string.feel_motion_and_kp)
                    "DIGITAL_ONBOARDING" -> itemView.context.getString(R.string.perfect_motion)
                    "TASPEN" -> itemView.context.getString(R.string.enjoy_retirement_with_taspen_calm)
                    else -> ""
                }
            }
            // This is registered on hidden rows too. adapterPosition is read when the tap happens,
            // so it reflects later moves and can be RecyclerView.NO_POSITION (-1) while the
            // position is unknown.
            binding.root.setClickListener {
                listener.onProductClick(item, adapterPosition)
            }
        }
    }

    companion object {
        /**
         * Returns 0 for a null code or any code not listed, and callers treat 0 as having no
         * product icon.
         */
        fun getProductIcon(code: String?): Int {
            return when (code) {
                "KP" -> R.drawable.ic_motion_kp
                "DIGITAL_ONBOARDING" -> R.drawable.ic_etb_no_background
                "TASPEN" -> R.drawable.ic_yellow_chair
                else -> 0
            }
        }
    }
}

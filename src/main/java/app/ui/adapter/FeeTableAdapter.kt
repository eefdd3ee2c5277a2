/*
 * Renders fee entries as rows, each showing a description in the saved language and an amount:
 * formatted rupiah, a "free" label for "0", or an "unlimited" label for "UNLIMITED". Submitted
 * lists are diffed with the shared FeeDiffCallback, which matches rows by feeId and compares their
 * contents with equals.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvera.mbanking.R
import app.info.InfoFeeItem
import com.elvera.mbanking.databinding.TitleListBinding
import app.util2.getSavedLanguage
import app.util3.AppHelper

class FeeTableAdapter : ListAdapter<InfoFeeItem, RecyclerView.ViewHolder>(diffCallback) {
    inner class FeeViewHolder(val binding: TitleListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder as FeeViewHolder
        val item = getItem(position)
        val context = v.itemView.context
        val language = context.getSavedLanguage()

        v.binding.apply {
            // Only the saved language "en" picks the English description. Any other value falls
            // back to feeDescId.
            subtitleText.text = if (language == "en") item.feeDescEn else item.feeDescId
            // For example, "0" shows the free label and "UNLIMITED" shows the unlimited label. Any
            // other string, such as "5000", is passed to formatIdr and prefixed with "Rp ".
            if (item.feeAmount != "0" && "UNLIMITED" != item.feeAmount) {
                titleText.text = "Rp ${AppHelper.formatIdr(item.feeAmount)}"
            } else {
                if (item.feeAmount == "0") {
                    titleText.text = v.itemView.context.getString(R.string.gratis)
                } else {
                    titleText.setText(R.string.tidak_dibatasi)
                }
            }
            // Only even positions (0, 2, 4 and so on) set the soft blue background.
            if (position % 2 == 0) {
                container.setBackgroundResource(R.color.colorSoftBlue)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FeeViewHolder(TitleListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class FeeDiffCallback : DiffUtil.ItemCallback<InfoFeeItem>() {
        override fun areItemsTheSame(oldItem: InfoFeeItem, newItem: InfoFeeItem): Boolean {
            // Identity is feeId alone, so an entry whose other fields change keeps its row and is
            // rebound.
            return oldItem.feeId == newItem.feeId
        }

        override fun areContentsTheSame(oldItem: InfoFeeItem, newItem: InfoFeeItem): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * A single callback instance is shared by every FeeTableAdapter.
         */
        val diffCallback = FeeDiffCallback()
    }
}

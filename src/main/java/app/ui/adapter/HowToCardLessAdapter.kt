/*
 * Shows numbered instruction steps, each with an image, using ListAdapter, which diffs every
 * submitted list against the previous one with DIFF_CALLBACK. onBindViewHolder reads the step from
 * getItem and writes its number, instruction and drawable resource into the row.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cardless.model.HowToCardLessModel
import com.elvera.mbanking.databinding.ItemHowToCardLessBinding

class HowToCardLessAdapter :
    ListAdapter<HowToCardLessModel, HowToCardLessAdapter.HowToViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HowToViewHolder {
        val binding = ItemHowToCardLessBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HowToViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HowToViewHolder, position: Int) {
        val product = getItem(position)
        holder.binding.run {
            // The number is converted to a string first, because passing an Int to setText would
            // be taken as a string resource id.
            tvStepNumber.text = product.stepNumber.toString()
            tvStepInstruction.text = product.instruction
            // stepLogo must be a drawable resource id.
            imgCardLessLogo.setImageResource(product.stepLogo)
        }
    }

    inner class HowToViewHolder(val binding: ItemHowToCardLessBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HowToCardLessModel>() {
            // Items count as the same only when fully equal, so an edited step is diffed as a
            // removal plus an insertion, not as a change.
            override fun areItemsTheSame(
                oldItem: HowToCardLessModel,
                newItem: HowToCardLessModel
            ): Boolean {
                return oldItem == newItem
            }

            // DiffUtil calls this only for pairs that areItemsTheSame accepted, and it compares
            // stepNumber alone.
            override fun areContentsTheSame(
                oldItem: HowToCardLessModel,
                newItem: HowToCardLessModel
            ): Boolean {
                return oldItem.stepNumber == newItem.stepNumber
            }
        }
    }
}

/*
 * Lists radio-button options with one checked row given by selectedPosition and reports through
 * OptionListener. Binding sets each row's label, check state and divider, and attaches a
 * CheckedChangeListener carrying the row's position and item. It also records the last bound
 * checked radio in checkedButton. On the first bind after construction, if a position is selected,
 * the selected option is sent once to onOptionSelected.
 */
package app.ui.adapter

import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.format.hide
import app.format.show
import app.model.GeneralOptionModel
import com.elvera.mbanking.databinding.RadioRowBinding
import app.util.AppUtils.inflateViewChecked
import com.elvera.mbanking.R

class OptionListAdapter(selected: String, size: Int, currentPos: Int) : ListAdapter<GeneralOptionModel, ViewHolder>(DIFF_CALLBACK) {
    @JvmField var selectedContent = false
    /**
     * Taken from the constructor, not from the current list, and used only to hide the divider
     * under the last row.
     */
    private val optionCount: Int
    @JvmField var listener: OptionListener? = null
    @JvmField var checkedButton: CompoundButton? = null
    /**
     * Index of the checked row; -1 means none and also stops the one-time onOptionSelected report.
     */
    @JvmField var selectedPosition: Int

    init {
        selectedPosition = currentPos
        optionCount = size
        selectedContent = true
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val holder: OptionHolder = holder as OptionHolder
        val item: GeneralOptionModel = getItem(position)
        // Example: with size 3, row 2 hides its divider while rows 0 and 1 show it.
        if (position == optionCount - 1) {
            holder.binding.divider.hide()
        } else {
            holder.binding.divider.show()
        }
        holder.binding.radio.setText(item.title)
        holder.binding.radio.setChecked(selectedPosition == position)
        // onOptionSelected fires at most once for each adapter, on the first row bound while a
        // position is selected, with the selected position's option. After that the flag stays false.
        if (selectedPosition != -1 && selectedContent) {
            selectedContent = false
            if (listener != null) {
                // getOrNull passes null when selectedPosition is past the end of currentList.
                listener!!.onOptionSelected(currentList.getOrNull(selectedPosition))
            }
        }

        // Replaced on every bind so a recycled radio reports its current position and item.
        holder.binding.radio.setOnCheckedChangeListener(CheckedChangeListener(this, position, item))
        if (holder.binding.radio.isChecked) {
            checkedButton = holder.binding.radio
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflateViewChecked(parent, "parent", R.layout.item_list_option_button, parent, false)
        val binding: RadioRowBinding = RadioRowBinding.bind(view)
        return OptionHolder(binding)
    }

    inner class OptionHolder(val binding: RadioRowBinding) : ViewHolder(binding.getRoot())

    interface OptionListener {
        fun onOptionSelected(option: GeneralOptionModel?)

        fun onOptionChecked(idx: Int)
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<GeneralOptionModel> =
            object : DiffUtil.ItemCallback<GeneralOptionModel>() {
                override fun areContentsTheSame(
                    oldItem: GeneralOptionModel,
                    newItem: GeneralOptionModel
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: GeneralOptionModel,
                    newItem: GeneralOptionModel
                ): Boolean {
                    // Rows count as the same item when their titles match; contents compare with
                    // equals.
                    return oldItem.title == newItem.title
                }
            }
    }
}

/*
 * A RecyclerView adapter that inflates the same layout for every row and hands the filling of each
 * row to an ItemBinder, along with the current filter text. Callers replace the whole list through
 * setItems. The selected state depends on both selectedPosition and filterText. When a click
 * callback is set, tapping a row hides the keyboard, passes the item to the callback held by
 * ItemHolderWrapper and dismisses that wrapper's bottom sheet.
 */
package app.transfer.bank.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.debit.detail.holder.ItemHolderWrapper
import app.format.hideKeyboard
import app.format.setClickListener
import app.ui.binding.rvListBank

class BindingListAdapter<T : Any>(
    @LayoutRes private val layoutResId: Int,
    private val binder: ItemBinder<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<T> = emptyList()
    var clickCallback: ClickCallback<*>? = null

    /**
     * Any non-empty value suppresses the selected state in onBindViewHolder, so the selection only
     * shows in the unfiltered list.
     */
    var filterText: String = ""
    var selectedPosition: Int? = null

    /**
     * The whole list is replaced, and notifyDataSetChanged rebinds every row without diffing.
     */
    fun setItems(items: List<T>) {
        this@BindingListAdapter.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutResId, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ItemViewHolder
        val item = items[position]
        binder.bindItem(item, vh.rootView, filterText)
        // For example, with selectedPosition 2 and empty filterText, row 2 gets onSelected and the
        // others get onDeselected. With filterText "ab", every row is deselected. Both calls take
        // no row and come right after bindItem for this row.
        if (selectedPosition != null && selectedPosition == position && filterText.isEmpty()) {
            binder.onSelected()
        } else {
            binder.onDeselected()
        }

        vh.rootView.setClickListener {
            val callback = clickCallback
            // Only an ItemHolderWrapper callback is handled, because the cast throws for any other
            // type.
            if (callback != null) {
                // Hide the keyboard, hand the item to the sheet's callback and close the sheet
                (callback as ItemHolderWrapper).item.apply {
                    binding.rvListBank.hideKeyboard()
                    this.callback(item)
                    bottomSheet.dismiss()
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    class ItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    interface ItemBinder<T : Any> {
        /**
         * By default bindItem just forwards to onItemSelected, so an implementer only has to
         * supply that method.
         */
        fun bindItem(item: T, root: View, filterText: String) = onItemSelected(item, root, filterText)

        /** Fills [root], the row of [item], with [filterText] highlighted. */
        fun onItemSelected(item: T, root: View, filterText: String)

        fun onDeselected()

        fun onSelected()
    }

    interface ClickCallback<T : Any> {
    }
}

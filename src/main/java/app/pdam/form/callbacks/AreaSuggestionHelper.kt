/*
 * Backs an area picker sheet over a fixed list of bill product items. onItemSelected renders a row
 * with the typed filter highlighted and syncs the adapter's selected position. onItemDeselected
 * applies the chosen area to the form and resets the product choice. onClose marks an empty area
 * as an error.
 */
package app.pdam.form.callbacks

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.debit.detail.holder.BankSearchSheet
import app.payment.model.BillProductItem
import app.ui.binding.PinFormBinding2
import app.ui.binding.etArea
import app.util2.highlightText
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamFormActivity

class AreaSuggestionHelper(
    private val binding: PinFormBinding2,
    private val activity: PdamFormActivity,
    private val items: List<BillProductItem>
) : BankSearchSheet.Callback<BillProductItem> {

    override fun onItemSelected(
        item: BillProductItem,
        view: View,
        filteredText: String,
        chosenItemTitle: String
    ) {
        val textView = view.findViewById<TextView>(R.id.tv_list)
        // Every item is checked, so with duplicate tags the last match wins; with no match the
        // position is left as it was.
        for (i in items.indices) {
            if (items[i].tag == chosenItemTitle) {
                activity.sourceDialog?.adapter?.selectedPosition = i
            }
        }

        // A null tag gives a null highlight, which leaves the row text empty.
        if (filteredText.isNotEmpty()) {
            val highlightedText = item.tag?.let {
                highlightText(
                    searchText = filteredText,
                    fullText = it,
                    format = ContextCompat.getColor(
                        activity,
                        R.color.colorBrownishOrange2
                    ).toString()
                )
            }
            textView.text = highlightedText
        } else {
            textView.text = item.tag
        }
    }

    override fun onItemDeselected(item: BillProductItem) {
        binding.etArea.text = item.tag.orEmpty()
        binding.etArea.setInactive(true)

        // Switching area replaces the product list and clears the product field and pdamSelected,
        // so a product from the previous area cannot stay chosen.
        activity.pdamList = item.listProducts
        activity.pdamListAvailable = true
        binding.input4.text = ""
        activity.pdamSelected = false

        // Called after the list and flags above are set, so both calls see the new area's state.
        activity.setupPdamSearch()
        activity.updateNextButton()

        item.tag?.let {
            activity.sourceDialog?.lastFilter = it
        }

        if (binding.etArea.text.isNotEmpty()) {
            binding.etArea.setError(null, R.color.colorTextError)
            binding.etArea.setInactive(true)
        }
    }

    /**
     * Substring match that ignores case; items with a null tag never match, and an empty query
     * returns every item that has a tag.
     */
    override fun filterItems(query: String): List<BillProductItem> {
        return items.filter { it.tag?.contains(query, ignoreCase = true) == true }
    }

    override fun onClose() {
        if (binding.etArea.text.isEmpty()) {
            binding.etArea.setError(
                activity.getString(R.string.select_area_first),
                R.color.colorTextError
            )
        } else {
            binding.etArea.setInactive(true)
        }
    }

    override fun onSearchOpened(view: View) {
        val textView = view.findViewById<TextView>(R.id.tv_list)
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun onSearchClosed(view: View) {
        val textView = view.findViewById<TextView>(R.id.tv_list)
        textView.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_check_passcode_done, 0
        )
    }
}

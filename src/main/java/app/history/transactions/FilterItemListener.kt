/*
 * Handles a choice in the transaction-history filter sheet. It stores the chosen title on the
 * fragment and restyles the filter icon, label and box. It reloads history only when the option
 * code differs from the current filterType.
 */
package app.history.transactions

import androidx.core.content.ContextCompat
import app.model.GeneralOptionModel
import app.ui.sheet.OptionListSheet
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentBuktiTransaksiBinding

class FilterItemListener(
    private val fragment: TransactionHistoryFragment
) : OptionListSheet.OptionListListener {
    override fun onOptionSelected(item: GeneralOptionModel) {
        // Nothing is stored or restyled while the fragment has no binding.
        fragment.binding?.let {
            fragment.allTitle = item.title

            // Matching the R.string.semua_transaksi text selects the grey styling; any other title
            // selects the yellow icon and fill.
            if (fragment.allTitle == fragment.getString(R.string.semua_transaksi)) {
                it.headerImage.setBackgroundResource(R.drawable.ic_filter)
                fragment.context?.let { context ->
                    it.titleText.setTextColor(ContextCompat.getColor(context, R.color.colorDarkSlateBlue))
                }
                it.footerLayout.setBackgroundResource(R.drawable.bg_rectangle_gray_rounded_thin)
            } else {
                it.headerImage.setBackgroundResource(R.drawable.ic_filter_yellow)
                fragment.context?.let { context ->
                    it.titleText.setTextColor(ContextCompat.getColor(context, R.color.colorBrownishOrangeDarker))
                }
                it.footerLayout.setBackgroundResource(R.drawable.bg_rectangle_yellow_rounded_thin_fill)
            }

            it.titleText.text = fragment.allTitle

            // Picking the option already in effect restyles the views but skips fetchHistory.
            // filterType is updated before fetchHistory is called.
            if (fragment.filterType != item.code) {
                fragment.filterType = item.code
                fragment.fetchHistory()
            } else {
                fragment.filterType = item.code
            }
        }
    }

    override fun onClose() {

    }
}

// The history screen's filter views under the names this listener uses: the filter icon, its label
// and the filter box.
private val FragmentBuktiTransaksiBinding.headerImage get() = ivFilter
private val FragmentBuktiTransaksiBinding.titleText get() = tvFilter
private val FragmentBuktiTransaksiBinding.footerLayout get() = layoutFilter

/*
 * Shows four values passed to the constructor in a bottom sheet built from an info-list-item
 * layout, and tapping the icon dismisses it.
 */
package app.ui.sheet

import android.view.View
import com.elvera.mbanking.databinding.InfoListItemBinding
import app.util3.DebouncedClickListener

class MerchantDetailSheet(
    private var namaPengakuisi: String,
    private var merchantPan: String,
    private var terminalID: String,
    private var kodeNegara: String
) : BaseSheetFragment<MerchantDetailSheet, androidx.viewbinding.ViewBinding>() {
    override fun createBinding(): androidx.viewbinding.ViewBinding {
        return InfoListItemBinding.inflate(layoutInflater)
    }
    override val sheet: MerchantDetailSheet get() {
        return this
    }
    override fun setupContent() {
        (binding as InfoListItemBinding).apply {
            iconImage.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    currentSheet().dismiss()
                }
            })
            // Each value goes into a view whose name differs: the first constructor value lands in
            // valueText and the last in titleText.
            valueText.text = namaPengakuisi
            subtitleText.text = merchantPan
            statusText.text = terminalID
            titleText.text = kodeNegara
        }
    }
}

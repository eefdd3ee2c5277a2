/*
 * Shows the details of one biller product: a title from the caller, plus the product's own title
 * and description. Back and outside taps cannot close the sheet, so the close button, through
 * `listener.onClose()`, is the only way out.
 */
package app.ui.sheet

import android.view.View
import app.biller.model.BillerProductItem
import com.elvera.mbanking.databinding.BottomSheetSeeDetailDataPaketBinding
import app.util3.DebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DataPackageDetailSheet(
    private val title: String,
    private val detail: BillerProductItem,
    private val listener: DetailListener
) : BaseSheetFragment<DataPackageDetailSheet, BottomSheetSeeDetailDataPaketBinding>() {

    interface DetailListener {
        fun onClose()
    }

    override fun createBinding() =
        BottomSheetSeeDetailDataPaketBinding.inflate(layoutInflater)

    override val sheet: DataPackageDetailSheet get() = this

    override fun setupContent() {
        // The sheet cannot be cancelled, so closing is left entirely to the listener.
        bottomSheet.setCancelable(false)
        with(binding) {
            imgClose.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    listener.onClose()
                }
            })

            tvTitle.text = title
            tvTitleDesc.text = detail.title
            tvDetail.text = detail.desc

        }
    }

}

/*
 * Bottom sheet for choosing resident or non-resident status. When dataCitizen is non-blank and
 * equals the wni string, the resident check shows and the non-resident option is greyed and
 * disabled; otherwise bindCheckIcons marks the option matching dataResident. Close, resident and
 * non-resident taps go to DismissOnClickListener, SecondaryItemClickListener and
 * PrimaryItemClickListener, and every dismissal calls onBottomSheetDismissed when it is set.
 */
package app.ui.sheet

import android.content.DialogInterface
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.format.setVisible
import app.format.show
import app.ui.binding.BankSelectionResult
import com.elvera.mbanking.R

/**
 * Modul bottomsheet untuk pilihan status penduduk
 */
class ResidentStatusSheet(
    val dataCitizen: String = "",
    val dataResident: String = ""
) : BaseSheetFragment<ResidentStatusSheet, ViewBinding>() {
    interface OnDismissListener {
        fun onDismissed()
    }

    companion object {
        /**
         * A blank dataResident leaves both icons as the layout defines them; if it equals the
         * resident string, the resident check is made visible and the non-resident check is not.
         */
        fun bindCheckIcons(sheet: ResidentStatusSheet, statusBinding: BankSelectionResult) =
            with(sheet) {
                if (!dataResident.isBlank()) {
                    statusBinding.imgCheckResident.setVisible(dataResident == getString(R.string.resident))
                    statusBinding.imgCheckNonResident.setVisible(dataResident == getString(R.string.non_resident))
                }
            }
    }

    interface OnStatusSelectedListener {
        fun onStatusSelected(status: String)
    }

    /**
     * Null on a recreated sheet, which setupContent uses as the signal to close.
     */
    var statusListener: OnStatusSelectedListener? = null
    /**
     * Unset on a sheet recreated through the no-argument constructor; onDismiss then skips it.
     */
    lateinit var onBottomSheetDismissed: OnDismissListener

    override fun createBinding(): ViewBinding = BankSelectionResult.inflate(layoutInflater)

    override val sheet: ResidentStatusSheet
        get() = this

    override fun setupContent() {
        // A sheet recreated through the no-argument constructor has lost its callbacks: close it.
        if (statusListener == null) return dismiss()
        (binding as BankSelectionResult).run {
            when {
                !dataCitizen.isBlank() && dataCitizen == getString(R.string.wni) -> {
                    imgCheckResident.show()
                    tvNonResident.setTextColor(
                        ContextCompat.getColor(
                            bottomSheet.context,
                            R.color.colorTextDisabled
                        )
                    )
                    // A disabled view does not deliver taps to its click listener, so only the
                    // resident option stays selectable.
                    tvNonResident.setEnabled(false)
                }
                else -> {
                    bindCheckIcons(this@ResidentStatusSheet, this)
                }
            }
            imgClose.setOnClickListener(
                DismissOnClickListener(this@ResidentStatusSheet)
            )
            tvResident.setOnClickListener(
                SecondaryItemClickListener(this@ResidentStatusSheet, this)
            )
            tvNonResident.setOnClickListener(
                PrimaryItemClickListener(this@ResidentStatusSheet, this)
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Also runs after the early dismiss in setupContent, which is why the callback is checked
        // before use.
        super.onDismiss(dialog)
        if (::onBottomSheetDismissed.isInitialized) onBottomSheetDismissed.onDismissed()
    }
}

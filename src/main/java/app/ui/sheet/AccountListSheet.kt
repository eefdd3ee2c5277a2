/*
 * Shows a bottom sheet listing accounts, one tappable row per AccountDetail, with each account
 * number masked through AppHelper.maskCardNumber. After createBinding inflates
 * BottomSheetSourceAccountBinding, setupContent sets the title and builds the rows into its
 * container. The close icon reports to listener.onClose. A row tap goes through
 * SelectDataClickListener, which receives the sheet and that account.
 */
package app.ui.sheet

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.model.AccountDetail
import app.ui.binding.BottomSheetSourceAccountBinding
import app.util3.AppHelper
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R

class AccountListSheet(
    private var title: String,
    private var value: List<AccountDetail>,
    @JvmField var listener: AccountListListener
) : BaseSheetFragment<com.google.android.material.bottomsheet.BottomSheetDialogFragment, ViewBinding>() {

    interface AccountListListener {
        fun onAccountSelected(account: AccountDetail)
        fun onClose()
    }

    override fun createBinding(): ViewBinding {
        return BottomSheetSourceAccountBinding.inflate(layoutInflater)
    }

    override fun setupContent() {
        (_binding as BottomSheetSourceAccountBinding).imageSecond.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                listener.onClose()
            }
        })
        (_binding as BottomSheetSourceAccountBinding).title.text = title
        (_binding as BottomSheetSourceAccountBinding).container.removeAllViews()
        value.forEach { account ->
            val cardView = LayoutInflater.from(requireContext())
                .inflate(R.layout.list_cc_new_design, (_binding as BottomSheetSourceAccountBinding).container, false)
            val txtNoRek = cardView.findViewById<TextView>(R.id.txtNoRek)
            val unMasked = account.accNo
            val masked = AppHelper.maskCardNumber(unMasked)
            txtNoRek.text = masked
            cardView.setOnClickListener(SelectDataClickListener(this, account))

            (_binding as BottomSheetSourceAccountBinding).container.addView(cardView)
        }
    }

    // Tapping outside the sheet must not dismiss it.
    override fun onStart() {
        super.onStart()
        dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)?.setOnClickListener(null)
    }

    override val sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment get() = this
}

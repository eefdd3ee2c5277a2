/*
 * Lists accounts in a bottom sheet, decoding them from a JSON string in the fragment arguments and
 * showing an empty-state layout when there are none. setupContent fills the header texts and image
 * from the arguments, then populateAccountList inflates one row per account and outlines the row
 * whose accNo matches the selected argument. Row taps go to CreditCardSelectClickListener, while
 * the close icon and dismissal report to dismissListener.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.createpin.validasi.CloseClickCallback
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.model.AccountDetail
import app.ui.binding.BottomSheetSourceAccountBinding
import app.util2.parseAmountToLong
import app.util3.AppHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvera.mbanking.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AccountListBottomSheet : BaseSheetFragment<AccountListBottomSheet, ViewBinding>() {

    /**
     * Whatever is assigned here must also implement CloseClickCallback, because both the close
     * icon and onDismiss cast it to that type before calling onCloseClicked.
     */
    var dismissListener: DismissListener? = null

    @JvmField var confirmListener: ConfirmListener? = null

    /**
     * Drawable resource for imageFirst. Set it before setupContent runs, because it is applied
     * only then and only when arguments exist.
     */
    var imageResId: Int = 0

    override fun createBinding(): ViewBinding {
        return BottomSheetSourceAccountBinding.inflate(layoutInflater)
    }

    override val sheet: AccountListBottomSheet get() {
        return this
    }

    override fun setupContent() {
        // Clearing the click handler on the dialog's touch_outside view, together with the
        // non-cancelable flag, keeps taps outside the sheet from closing it.
        bottomSheet.setCancelable(false)
        dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)?.setOnClickListener(null)

        val binding = binding as BottomSheetSourceAccountBinding
        arguments?.let {
            binding.title.text = it.getString("title_arg_key")
            binding.subtitle.text = it.getString("sub_title_arg_key")

            binding.titleEmpty.text = it.getString("title_on_item_null")
            binding.subtitleEmpty.text = it.getString("subtitle_on_item_null")
            binding.imageFirst.setImageResource(imageResId)
        }
        populateAccountList()
        binding.imgClose.setClickListener {
            // This only notifies the listener; the handler itself does not dismiss the sheet.
            dismissListener?.let { (it as CloseClickCallback).onCloseClicked() }
        }
        binding.btnOk.setClickListener {
            bottomSheet.dismiss()
        }
    }

    fun populateAccountList() {
        val binding = binding as BottomSheetSourceAccountBinding
        // Clearing the container first lets this method be called again to rebuild the rows
        // without duplicating them. When there are no arguments, nothing changes.
        arguments?.let { bundle ->
            binding.container.removeAllViews()
            // The TypeToken keeps the generic element type, so Gson builds AccountDetail objects
            // rather than untyped maps.
            val listType = object :
                TypeToken<List<AccountDetail>>() {}.type
            val listAccount: List<AccountDetail> =
                Gson().fromJson(bundle.getString("list_arg_key"), listType)

            if (listAccount.isNotEmpty()) {
                binding.layoutDataIsEmpty.hide()
                binding.layoutListData.show()
                for ((position, account) in listAccount.iterator().withIndex()) {
                    val newLayout = LayoutInflater.from(requireContext())
                        .inflate(R.layout.list_transfer_new_design, binding.container, false)

                    with(newLayout) {
                        // The row layout's root must be a LinearLayout, since the selected
                        // highlight is set on it.
                        val linearLayout = newLayout as LinearLayout
                        // Both text views are required in the row layout
                        val accountNumberTextView = findViewById<TextView>(R.id.txtNoRek)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ".plus(resources.getResourceName(R.id.txtNoRek))
                            )
                        val accountLimitTextView = findViewById<TextView>(R.id.txtSaldo)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ".plus(resources.getResourceName(R.id.txtSaldo))
                            )
                        accountNumberTextView.text = account.maskingAccNo
                        // The balance string is parsed to a Long, turned back into text, formatted
                        // by AppHelper and shown after the word Limit.
                        accountLimitTextView.text =
                            "Limit "
                                .plus(
                                    AppHelper.formatRupiahPrefixed(
                                        account.acc_bal.parseAmountToLong().toString()
                                    )
                                )
                        // An empty selection argument highlights no row. Otherwise only rows whose
                        // accNo equals it get the yellow rounded outline.
                        if (bundle.getString("selected_arg_key") != "" &&
                            bundle.getString("selected_arg_key") == account.accNo
                        ) {
                            linearLayout.background = ContextCompat.getDrawable(
                                linearLayout.context,
                                R.drawable.background_rounded_yellow_no_fill
                            )
                        }

                        setOnClickListener(
                            CreditCardSelectClickListener(
                                this@AccountListBottomSheet,
                                account,
                                position
                            )
                        )
                    }
                    binding.container.addView(newLayout)
                }
            } else {
                binding.layoutDataIsEmpty.show()
                binding.layoutListData.hide()
            }
        }
    }

    interface ConfirmListener

    interface DismissListener

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal of this fragment's dialog reports through the same close callback as the
        // close icon.
        dismissListener?.let { (it as CloseClickCallback).onCloseClicked() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

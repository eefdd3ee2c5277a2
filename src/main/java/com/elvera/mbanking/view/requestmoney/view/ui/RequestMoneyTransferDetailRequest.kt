/*
 * Shows the detail form for a money request, prefilled from two intent parcels: the request data
 * and the chosen source account. initViews reads both extras and fills the title, balance hint,
 * account and amount fields and the note. initListeners then attaches a
 * TransferDetailClickListener, which gets this activity, to the submit button.
 */
package com.elvera.mbanking.view.requestmoney.view.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import app.format.formatBalance
import app.requestmoney.DataSourceAccountResultResponse
import app.requestmoney.listener.TransferDetailClickListener
import com.elvera.mbanking.databinding.TextAreaFormBinding
import app.ui.listener.BaseViewBindingActivity
import app.util2.groupWithSpacesDefaults
import app.util2.parseAmountToLong
import app.util2.removeWhitespace
import app.util3.AppHelper
import com.elvera.mbanking.R
import app.requestmoney.RequestMoneyData

class RequestMoneyTransferDetailRequest : BaseViewBindingActivity<ViewBinding>() {
    var sourceAccount: DataSourceAccountResultResponse? = null
    @JvmField var requestData: RequestMoneyData? = null
    companion object{
        const val DEFAULT_FLAG = 0

    }
    /**
     * Bound as TextAreaFormBinding; both initViews and initListeners cast binding back to that
     * type.
     */
    override fun createBinding(): ViewBinding {
        val bindingInflated = layoutInflater.inflate(R.layout.activity_request_money_transfer_detail,null,false)
        return TextAreaFormBinding.bind(bindingInflated)
    }
    override fun initViews(savedInstanceState: Bundle?) {
        // Both extras use the typed overload from API 33 and an as? cast below it, so a missing or
        // mismatched parcel leaves the field null.
        requestData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("Data Object Request Money", RequestMoneyData::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("Data Object Request Money") as? RequestMoneyData
        }
        sourceAccount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("Data Object Source Account", DataSourceAccountResultResponse::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("Data Object Source Account") as? DataSourceAccountResultResponse
        }
        val accProdName = sourceAccount?.accProdName
        val totalBalance = sourceAccount?.totalBalance
        val accountNumber = requestData?.sourceAcc

        (binding as TextAreaFormBinding).apply {

            titleText.text = accProdName
            // The balance text is parsed to a Long before formatting; the hint is null when the
            // source account or its balance is absent.
            hintText.text = totalBalance?.let { it.parseAmountToLong().formatBalance() }
            // The ?: "" fallback puts empty text in the field when the account number is missing.
            secondEditText.setText(accountNumber?.removeWhitespace()?.groupWithSpacesDefaults()?:"")
            firstEditText.setText(requestData?.destinationAcc?.removeWhitespace()?.groupWithSpacesDefaults()?:"")
            thirdEditText.setText(AppHelper.formatRupiahPrefixed(requestData?.amount))
            // The note is set straight from the request message, which may be null.
            noteTextArea.setText(requestData?.message)
        }
    }

    override fun initListeners() {
        (binding as TextAreaFormBinding).submitButton.setOnClickListener(TransferDetailClickListener(this@RequestMoneyTransferDetailRequest))
    }

}

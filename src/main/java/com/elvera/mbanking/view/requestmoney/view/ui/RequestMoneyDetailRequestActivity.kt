/*
 * Builds the form screen for a money request: a beneficiary phone or account field, an amount, a
 * message and a continue button. The beneficiary can come from a contact, picked with the contact
 * launcher and read in handleContactCursor, or from an on-us favorite list that the presenter
 * supplies through showTransferResult. Presenter results come back through the RequestMoneyView
 * overrides: source accounts open a selection sheet, and an inquiry result opens
 * RequestMoneyConfirmationActivity with the typed form values. The listener objects get the
 * activity itself, and they reach the presenter through getPresenter() and the public dialog and
 * account fields. The presenter is cleared in onPause and disposed in onDestroy.
 */
package com.elvera.mbanking.view.requestmoney.view.ui

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.billing.model.FavoriteResponseResult
import app.feature.listener.RequestStatus
import app.format.setClickListener
import app.model.AccountDetail
import app.money.request.callbacks.RequestMoneyPresenter
import app.requestmoney.CancelRequestMoneyResultResponse
import app.requestmoney.CreateRequestMoneyResultResponse
import app.requestmoney.DataSourceAccountResultResponse
import app.requestmoney.DetailRequestMoneyResultResponse
import app.requestmoney.FavoriteTransferOnUsModel
import app.requestmoney.InquiryRequestMoneyResultResponse
import app.requestmoney.PaymentRequestMoneyResult
import app.requestmoney.RequestMoneyResultResponse
import app.requestmoney.ValidateRequestMoneyResultResponse
import app.requestmoney.listener.AccountAvatarListener
import app.requestmoney.listener.AccountInputListener
import app.requestmoney.listener.BeneficiaryResultHandler
import app.requestmoney.listener.ContactPickResultCallback
import app.requestmoney.listener.DetailRequestDialogCloser
import app.requestmoney.listener.PermissionResultListener
import app.requestmoney.listener.PhoneNumberInfoClickListener
import app.requestmoney.listener.RequestAmountInputListener
import app.requestmoney.listener.RequestDetailClickListener
import app.requestmoney.listener.RequestMoneyView
import app.requestmoney.listener.SourceTypeHandler
import app.ui.binding.FormEditBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.AccountSelectSheet
import app.ui.sheet.FavoriteOnUsSheet
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.ListImageSheet
import app.ui.sheet.PhoneNumberSheet
import app.util3.AppHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import com.elvera.mbanking.customview.MNCTextArea
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import requestmoney.source.SourceType
import app.util2.showErrorDialog
import app.util2.showMessageDialog

/**
 * Acts as the RequestMoneyView for the injected presenter, so the overrides below are the
 * presenter's way back into the UI; overrides with empty bodies do nothing on this screen.
 */
class RequestMoneyDetailRequestActivity : BaseViewBindingActivity<FormEditBinding>(), RequestMoneyView {
    companion object {
        /**
         * Used as the index of the first element wherever a list's head entry is taken.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Koin resolves the presenter lazily on first access and passes this activity as its
     * definition parameter; the JVM getter is renamed so it stays apart from the public
     * getPresenter() below.
     */
    @get:JvmName("presenterDelegate")
    private val presenter: RequestMoneyPresenter by inject { parametersOf(this) }

    /**
     * Both launchers are registered as property initializers, so registration happens during
     * construction, before the activity is started, as the Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), PermissionResultListener(this))
    val contactPickerLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.PickContact(), ContactPickResultCallback(this))

    /**
     * These four sheet fields stay public and nullable; each stays null until its sheet is first
     * built, so every use goes through a safe call.
     */
    var sourceAccountDialog: AccountSelectSheet? = null
    var phoneNumberDialog: PhoneNumberSheet? = null
    var notFavoriteDialog: GlobalErrorSheet? = null
    var infoDialog: GlobalErrorSheet? = null
    /**
     * Filled from outside this class, and read only when building the confirmation intent; if it
     * is still null, the two receipt extras are sent as null.
     */
    var selectedSourceAccount: AccountDetail? = null
    /**
     * Reused across contact picks and cleared at the start of each one, so it only ever holds the
     * numbers of the last picked contact.
     */
    var listPhoneNumber = arrayListOf<String>()

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun initListeners() {
        // The beneficiary field and the amount field each get a click callback that receives this
        // activity.
        binding.edtBeneficiaryAccount.setOnEditTextClickCallback(AccountInputListener(this@RequestMoneyDetailRequestActivity))
        binding.edtRequestAmount.setOnEditTextClickCallback(RequestAmountInputListener(this@RequestMoneyDetailRequestActivity))
        binding.imgSource.setClickListener {
            // Offers two source types: id 1 with the contact icon and id 2 with the favorites
            // star.
            val listSourceType: ArrayList<SourceType> = arrayListOf(
                SourceType(
                    1, R.drawable.ic_contact_person_yellow,
                    resources.getString(R.string.activasi_no_handphone)
                ),
                SourceType(
                    2, R.drawable.ic_star_filled_without_padding,
                    resources.getString(R.string.favorite_transfer)
                )
            )
            val title = resources.getString(R.string.title_bottom_sheet_list_image_with_text_source_type)
            val subTitle =
                resources.getString(R.string.sub_title_bottom_sheet_list_image_with_text_source_type)
            val listImageSheet = ListImageSheet()
            listImageSheet.arguments = Bundle().apply {
                putParcelableArrayList("LIST IMAGE WITH TEXT", listSourceType)
                putString("TITLE", title)
                putString("SUB TITLE", subTitle)
            }
            (listImageSheet.show(supportFragmentManager) as ListImageSheet)
                .apply {
                    // Cancelling is blocked both on the fragment and on its underlying dialog, so
                    // the sheet closes only through its own actions.
                    isCancelable = false
                    dialog?.setCancelable(false)
                }
                .setClickListener(SourceTypeHandler(this@RequestMoneyDetailRequestActivity))
        }
        // The continue button only hands off to RequestDetailClickListener, and updateSubmitState
        // sets whether it is enabled.
        binding.btnContinue.setOnClickListener(RequestDetailClickListener(this@RequestMoneyDetailRequestActivity))
        binding.edtBeneficiaryAccount.setOnTitleTextClickCallback(
            PhoneNumberInfoClickListener(
                this@RequestMoneyDetailRequestActivity
            )
        )
    }

    override fun setProgressVisible(isVisible: Boolean) {
    }

    /**
     * The protocol argument is ignored; every error shows the same dialog, built from the
     * throwable.
     */
    override fun onError(throwable: Throwable, protocol: RequestStatus) {
        showErrorDialog(tools, throwable)
    }

    /**
     * The flag is mapped onto the loading dialog: true shows it and false dismisses it, and the
     * button itself is not touched.
     */
    override fun setButtonEnabled(isEnabled: Boolean) {
        when (isEnabled) {
            true -> tools.showLoading(this)
            else -> tools.dismissDialog()
        }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
    }

    override fun showSourceTypes(data: InquiryRequestMoneyResultResponse) {
        val amount = (binding.edtRequestAmount).getText()
        val message = (binding.edtMessage).getText()
        // The values are passed as string-keyed extras, with the amount and message taken as typed
        // in the form rather than from the response.
        Intent(this, RequestMoneyConfirmationActivity::class.java).apply {
            putExtra("Beneficiary Name", data.beneficiaryName)
            putExtra("Beneficiary Account", data.beneficiaryAccount)
            putExtra("Receipt Account Name", selectedSourceAccount?.accName)
            putExtra("Receipt Source Account", selectedSourceAccount?.acc_no)
            putExtra("Request Amount", amount)
            putExtra("Date", data.date)
            putExtra("Time", data.time)
            putExtra("Message", message)
            startActivity(this)
        }
    }

    /**
     * The first account's acc_no is preselected, and the whole list is passed as JSON; an empty
     * list throws on the index lookup before any sheet is built.
     */
    override fun showBeneficiaries(listSourceAccount: ArrayList<AccountDetail>) {
        sourceAccountDialog = AccountSelectSheet.Factory
            .newInstance(
                resources.getString(R.string.rekening_saya),
                resources.getString(R.string.choose_account_receive_money),
                listSourceAccount[DEFAULT_VALUE].acc_no,
                Gson().toJson(listSourceAccount),
                false
            )
            .apply {
                // The listener is set before show() so that a selection made in the sheet always
                // reaches the handler.
                listener = BeneficiaryResultHandler(this@RequestMoneyDetailRequestActivity)
            }
        sourceAccountDialog?.show(supportFragmentManager, sourceAccountDialog?.tag)
    }

    override fun showBankList(data: CreateRequestMoneyResultResponse) {
    }

    override fun showRequestData(
        data: PaymentRequestMoneyResult,
        description: String,
    ) {
    }

    override fun showTransferSuccess(
        data: RequestMoneyResultResponse,
        referenceId: String,
    ) {
    }

    override fun showLoading(show: Boolean) {
    }

    override fun showRequestDetail(data: DetailRequestMoneyResultResponse) {
    }

    override fun showAccountInfo(data: ValidateRequestMoneyResultResponse) {
    }

    override fun showContacts(data: DataSourceAccountResultResponse) {

    }

    /**
     * A non-empty favorite list opens the on-us sheet, even when filtering leaves it empty; an
     * empty list shows the not-favorite notice instead.
     */
    override fun showTransferResult(data: FavoriteResponseResult) {
        if (data.listFavorite.isNotEmpty()) {
            // For example, favorites with bank codes 485, 014 and 485 leave two entries in
            // listOnUs.
            val temp = ArrayList(data.toProductSummaries())
            // only on-us favorites, bank code 485
            val listOnUs = arrayListOf<FavoriteTransferOnUsModel>()
            for (favorite in temp){
                if (favorite.bankCode == "485"){
                    listOnUs.add(favorite)
                }
            }
            // The beneficiary field's current text is passed along as "Source Number".
            val sourceNumber = (binding.edtBeneficiaryAccount).getText()
            val favoriteOnUsSheet = FavoriteOnUsSheet()
            favoriteOnUsSheet.arguments = Bundle().apply {
                putParcelableArrayList("List Favorite", ArrayList(listOnUs))
                putString("Source Number", sourceNumber)
            }
            (favoriteOnUsSheet.show(supportFragmentManager) as FavoriteOnUsSheet)
                .listener = AccountAvatarListener(this)
        } else {
            notFavoriteDialog = GlobalErrorSheet(
                resources.getString(R.string.not_favorite_yet),
                resources.getString(R.string.add_favorite_transaction_in_favorite_menu),
                resources.getString(R.string.ok),
                R.drawable.ic_favorit_negative_case,
                DetailRequestDialogCloser(this),
            )
            notFavoriteDialog?.show(supportFragmentManager, notFavoriteDialog?.tag)
        }
    }

    /**
     * Reads the current row of the cursor, so the caller must have it positioned on a contact.
     * That contact's numbers are looked up in the phone table, formatted, and then either written
     * into the beneficiary field or offered in a choice sheet.
     */
    fun handleContactCursor(cursor: Cursor) {
        listPhoneNumber.clear()
        var phoneNumber: String? = null
        cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID).let { idIndex ->
            val id = cursor.getString(idIndex)
            // A contact without a phone number blanks the field instead of keeping an earlier
            // value.
            cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER).let { hasPhoneNumberColumnIndex->
                cursor.getString(hasPhoneNumberColumnIndex).toInt().let { hasPhoneNumber ->
                    if (hasPhoneNumber == 1){
                        // Phone rows are matched by CONTACT_ID through a bound argument, using the
                        // _ID read from the contact cursor.
                        val phones = this.contentResolver?.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null)
                        if (phones != null){
                            while (phones.moveToNext()){
                                phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER).let { phoneColumnIndex->
                                    val temp = phones.getString(phoneColumnIndex)
                                    // Every raw number goes through AppHelper with the prefix and
                                    // zero strings from resources before it is stored.
                                    val formattedNumber = AppHelper.formatPhoneWithPrefix(
                                        temp,
                                        getString(R.string.indonesia_phone_prefix),
                                        getString(R.string.zero_number)
                                    )
                                    phoneNumber = formattedNumber
                                    listPhoneNumber.add(formattedNumber)
                                }
                            }
                            if (listPhoneNumber.isEmpty()){
                                binding.edtBeneficiaryAccount.setText("")
                            } else if (listPhoneNumber.size <= 1){
                                // Exactly one number is shown in groups of four; for example,
                                // "081234567890" becomes "0812 3456 7890".
                                binding.edtBeneficiaryAccount.setText(listPhoneNumber[DEFAULT_VALUE].chunked(4).joinToString(" "))
                                binding.edtBeneficiaryAccount.setEditTextSelection((binding.edtBeneficiaryAccount).childCount)
                            } else {
                                // numbers that repeat, ignoring case, are kept once
                                val singlePhoneNumber = arrayListOf<String>()
                                // The first number is seeded in, so the loop skips it as a match.
                                // For example, ["0812", "0812", "0813"] leaves two entries, which
                                // opens the sheet.
                                singlePhoneNumber.add(listPhoneNumber[0])
                                for (item in listPhoneNumber){
                                    if (singlePhoneNumber.none { it.equals(item, ignoreCase = true) }){
                                        singlePhoneNumber.add(item)
                                    }
                                }
                                // When every number turns out to be the same, the sheet is skipped
                                // and that number is shown directly.
                                if (singlePhoneNumber.size <= 1){
                                    binding.edtBeneficiaryAccount.setText(singlePhoneNumber[0].chunked(4).joinToString(" "))
                                    binding.edtBeneficiaryAccount.setEditTextSelection((binding.edtBeneficiaryAccount).childCount)
                                } else {
                                    // The sheet gets the field's current text and the unique
                                    // numbers, and the anonymous listener writes back whichever
                                    // number is chosen.
                                    phoneNumberDialog = PhoneNumberSheet(
                                        (binding.edtBeneficiaryAccount).getText(),
                                        singlePhoneNumber,
                                        object : PhoneNumberSheet.PhoneNumberListener {
                                            // The chosen number is grouped in fours like the
                                            // single-number case, and the sheet is then dismissed.
                                            override fun onPhoneNumberChosen(data: String) {
                                                phoneNumber = data
                                                binding.edtBeneficiaryAccount.setText(data.chunked(4).joinToString(" "))
                                                binding.edtBeneficiaryAccount.setEditTextSelection((binding.edtBeneficiaryAccount).childCount)
                                                phoneNumberDialog?.dismiss()
                                            }

                                            override fun onClose() {
                                                phoneNumberDialog?.dismiss()
                                            }
                                        })
                                    phoneNumberDialog?.show(supportFragmentManager, phoneNumberDialog?.tag)
                                }
                            }
                            // The phone cursor is closed only here, after all numbers are read and
                            // the field is set or the sheet is shown.
                            phones.close()
                        }
                    }else{
                        binding.edtBeneficiaryAccount.setText("")
                    }
                }
            }
        }
    }

    override fun showAmountValidation(data: CancelRequestMoneyResultResponse) {
    }

    override fun showAlert(data: CancelRequestMoneyResultResponse) {
    }

    /**
     * Like onError, the protocol is ignored and the message goes to a dialog with no title, action
     * or callback.
     */
    override fun onMessage(message: String, protocol: RequestStatus) {
        showMessageDialog(tools, message, null, 0, null, null)
    }

    /**
     * Gives the listener objects outside this class access to the private presenter.
     */
    fun getPresenter(): RequestMoneyPresenter {
        return presenter
    }

    /**
     * Binds the layout by hand, looking up each required view in a fixed order and stopping at the
     * first one that is missing.
     */
    override fun createBinding(): FormEditBinding {
        val view = layoutInflater.inflate(R.layout.activity_request_money_detail_request, null, false)
        // id of the view checked last, named in the error when it is missing
        var missingId = R.id.btn_continue
        // The order of checks is btn_continue, edt_beneficiary_account, edt_message,
        // edt_request_amount, img_source; missingId is advanced just before each lookup.
        val btnContinue = view.findViewById<Button>(R.id.btn_continue)
        if (btnContinue != null) {
            missingId = R.id.edt_beneficiary_account
            val edtBeneficiaryAccount = view.findViewById<MNCNewEditText>(R.id.edt_beneficiary_account)
            if (edtBeneficiaryAccount != null) {
                missingId = R.id.edt_message
                val edtMessage = view.findViewById<MNCTextArea>(R.id.edt_message)
                if (edtMessage != null) {
                    missingId = R.id.edt_request_amount
                    val edtRequestAmount = view.findViewById<MNCNewEditText>(R.id.edt_request_amount)
                    if (edtRequestAmount != null) {
                        missingId = R.id.img_source
                        val imgSource = view.findViewById<AppCompatImageView>(R.id.img_source)
                        if (imgSource != null) {
                            // The root is cast to LinearLayout, so a layout with a different root
                            // type fails here with a cast error.
                            return FormEditBinding(
                                view as LinearLayout,
                                btnContinue,
                                edtBeneficiaryAccount,
                                edtMessage,
                                edtRequestAmount,
                                imgSource
                            )
                        }
                    }
                }
            }
        }
        // For example, if edt_message is missing, the message names it in package:type/entry form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The presenter is disposed before the framework teardown runs.
     */
    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }
    /**
     * The button is enabled only when both beneficiary and amount are non-empty: "0812" with ""
     * leaves it disabled.
     */
    fun updateSubmitState() = (binding).run { btnContinue.isEnabled = edtBeneficiaryAccount.getText().length > 0 && edtRequestAmount.getText().length > 0 }

    /**
     * The presenter is cleared on every pause, before super.onPause().
     */
    override fun onPause() {
        presenter.clear()
        super.onPause()
    }
}

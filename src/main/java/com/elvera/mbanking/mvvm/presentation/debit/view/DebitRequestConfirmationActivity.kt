/*
 * Shows a confirmation screen for a debit card request or card change and, once the user enters a
 * PIN, sends the matching request through DebitCardViewModel. initViews reads the account, product
 * and address from the intent and the stored session, fills the summary views and keeps the
 * product and address in fields. initListeners opens a PinInputSheet, and this activity receives
 * the PIN through onPinEntered. onPinEntered then uses those fields, stored preferences and an
 * optional change-reason extra to pick between changeCard and a new-card request.
 */
package com.elvera.mbanking.mvvm.presentation.debit.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import app.debit.card.listeners.DebitRequestConfirmCollector
import app.debit.model.DebitCardAddressModel
import app.debit.model.DebitCardProductModel
import app.debit.request.DebitChangeCardRequest
import app.debit.request.DebitRequestCardRequest
import app.debit.viewmodel.DebitCardViewModel
import app.format.formatBlank
import app.format.formatCurrencyDefaults
import app.format.setClickListener
import app.format.setVisible
import app.model.AccountDetail
import app.ui.callbacks.CardType
import app.ui.callbacks.CardUtils
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.PinInputSheet
import app.util2.collectWhenStarted
import app.util2.groupWithSpacesDefaults
import app.util2.removeWhitespace
import app.util2.splitAndJoin
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.databinding.ActivityDebitRequestConfirmationBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers itself as the PinInputSheet listener, so the request is built only after a PIN
 * arrives.
 */
class DebitRequestConfirmationActivity : BaseViewBindingActivity<ViewBinding>(), PinInputSheet.Listener {
    /**
     * Koin-injected preference store; onPinEntered reads the stored card number, card name and GCN
     * values from it.
     */
    private val prefs: RealmHelper by inject()
    val requestViewModel: DebitCardViewModel by viewModel<DebitCardViewModel>()

    /**
     * Parsed from the session's account JSON on first access and reused after that; it supplies
     * the name, the fallback account type and number, and the cardNo of each request.
     */
    private val selectedAccount: AccountDetail by lazy {
        Gson().fromJson(sessionManager.accountJson, AccountDetail::class.java)
    }

    /**
     * Both fields are set in initViews from intent extras and stay null when an extra is missing;
     * onPinEntered branches on them.
     */
    private var debitAddress: DebitCardAddressModel? = null
    private var debitProduct: DebitCardProductModel? = null

    /**
     * Binding is typed as plain ViewBinding, so every method casts it to
     * ActivityDebitRequestConfirmationBinding before touching views.
     */
    override fun createBinding(): ViewBinding = ActivityDebitRequestConfirmationBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding as ActivityDebitRequestConfirmationBinding) {
            tvName.text = selectedAccount.acc_name.splitAndJoin()
            tvAccountType.text = intent.getStringExtra(EXTRA_SELECTED_PAYMENT_ACCOUNT_TYPE) ?: selectedAccount.accProdName
            // The grouped, spaced text shown here is later read back and stripped of whitespace to
            // become accountNo, so this formatting must stay reversible by removeWhitespace.
            tvAccountNumber.text = (intent.getStringExtra(EXTRA_SELECTED_PAYMENT_ACCOUNT_NUMBER) ?: selectedAccount.acc_no).groupWithSpacesDefaults()

            // API 33 and above use the typed getParcelableExtra; older versions use the deprecated
            // untyped call, and the safe cast yields null when the extra has another type.
            val debitProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_DEBIT_PRODUCT_MODEL, DebitCardProductModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(EXTRA_DEBIT_PRODUCT_MODEL) as? DebitCardProductModel
            }
            // The local val shadows the field, so the this@ qualifier is needed to store the
            // product into the field.
            debitProduct?.let { data ->
                this@DebitRequestConfirmationActivity.debitProduct = data

                // A null costCard leaves both price views with null text, because the safe calls
                // skip formatting.
                tvTotal.text = data.costCard?.formatBlank()
                tvRequestCardFee.text = data.costCard?.formatCurrencyDefaults()

                val type = CardUtils.parseCardType(data.codeCard)
                tvCardType.text = CardUtils.getCardTypeLabel(this@DebitRequestConfirmationActivity, data.codeCard)

                // Digital cards hide every address row, since no delivery address applies to them.
                llRequestCardAddress.setVisible(type != CardType.DIGITAL)
                llRtRw.setVisible(type != CardType.DIGITAL)
                llProvince.setVisible(type != CardType.DIGITAL)
                llCity.setVisible(type != CardType.DIGITAL)
                llDistrict.setVisible(type != CardType.DIGITAL)
                llSubDistrict.setVisible(type != CardType.DIGITAL)
                llPostalCode.setVisible(type != CardType.DIGITAL)
            }

            val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_DEBIT_ADDRESS, DebitCardAddressModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(EXTRA_DEBIT_ADDRESS) as? DebitCardAddressModel
            }
            // Without an address extra these views keep their layout defaults, and onPinEntered
            // takes its no-address branch.
            address?.let { data ->
                debitAddress = data

                tvRequestCardAddress.text = data.address
                tvProvince.text = data.titleProvince
                tvCity.text = data.titleCity
                tvDistrict.text = data.titleDistrict
                tvSubDistrict.text = data.titleSubDistrict
                tvPostalCode.text = data.postalCode
                // Both parts are shown only when filled, for example "003/005"; otherwise the row
                // is hidden below.
                tvRtRw.text = "${data.addressRt}/${data.addressRw}"

                val isRtRwFilled = !data.addressRt.isNullOrEmpty() && !data.addressRw.isNullOrEmpty()
                // Runs after the card-type visibility above and overrides it for the RT/RW row, so
                // this later call decides that row.
                llRtRw.setVisible(isRtRwFilled)
            }

            // Starts the collector that reacts to the view model's results while the activity is
            // started.
            this@DebitRequestConfirmationActivity.collectWhenStarted(
                    block = { DebitRequestConfirmCollector(
                            scope = this, activity = this@DebitRequestConfirmationActivity
                    ).collectData() }
            )
        }
    }

    override fun initListeners() {
        with(binding as ActivityDebitRequestConfirmationBinding) {
            // Toggles the card request detail section
            var isExpanded = false
            imgDropDown.setOnClickListener {
                isExpanded = !isExpanded
                llRequestCardDetail.setVisible(isExpanded)
            }

            btnContinue.setClickListener {
                // The PIN flows back to onPinEntered because this activity is set as the sheet's
                // listener.
                PinInputSheet()
                        .show(supportFragmentManager)
                        .setListener(this@DebitRequestConfirmationActivity)
            }
        }
    }

    /**
     * A change-reason extra always leads to changeCard carrying that reason, with addressId taken
     * from the address when there is one. Without a reason and with an address, a stored card
     * number and name both present mean changeCard with empty information; otherwise a new card is
     * requested. Without a reason and without an address, a new card is requested only when the
     * number or name is empty, and nothing is sent otherwise.
     */
    override fun onPinEntered(pin: String) {
        with(binding as ActivityDebitRequestConfirmationBinding) {
            val number = prefs.getPref(PREF_DEBIT_CARD_NUMBER)
            val name = prefs.getPref(PREF_DCM_CARD_NAME)

            // With no product from the intent, nothing is sent.
            val product = debitProduct ?: return

            debitAddress?.let { address ->
                intent.getStringExtra(EXTRA_CARD_CHANGE_REASON)?.let {
                    // The stored GCN preference goes into pin, while the PIN typed in the sheet
                    // goes into passcode.
                    requestViewModel.changeCard(
                            DebitChangeCardRequest(
                                    cardNo = selectedAccount.acc_no.trim(),
                                    information = it,
                                    fee = product.costCard.toString(),
                                    maskedCardNo = number,
                                    addressId = address.rowId,
                                    accountNo = tvAccountNumber.text.toString().removeWhitespace(),
                                    customerName = name,
                                    pin = prefs.getPref(GCN),
                                    passcode = pin,
                                    cardCode = product.codeCard
                            )
                    )
                } ?: run {
                    // A stored number and name mark an existing card, so the request becomes a
                    // change without a reason.
                    if (number.isNotEmpty() && name.isNotEmpty()) {
                        requestViewModel.changeCard(
                                DebitChangeCardRequest(
                                        cardNo = selectedAccount.acc_no.trim(),
                                        information = "",
                                        fee = product.costCard.toString(),
                                        maskedCardNo = number,
                                        addressId = address.rowId,
                                        accountNo = tvAccountNumber.text.toString().removeWhitespace(),
                                        customerName = name,
                                        pin = prefs.getPref(GCN),
                                        passcode = pin,
                                        cardCode = product.codeCard
                                )
                        )
                    } else {
                        // New-card requests are pushed into the view model's flow with tryEmit,
                        // which does not suspend, instead of calling a view-model method; a null
                        // fee becomes an empty string.
                        requestViewModel.transactionRequests.tryEmit(
                                DebitRequestCardRequest(
                                        cardNo = selectedAccount.acc_no.trim(),
                                        accountNo = tvAccountNumber.text.toString().removeWhitespace(),
                                        fee = product.costCard?.toString().orEmpty(),
                                        pin = prefs.getPref(GCN),
                                        passcode = pin,
                                        cardCode = product.codeCard,
                                        addressId = address.rowId,
                                        secondaryCard = ""
                                )
                        )
                    }
                }
            } ?: run {
                // Same change request as the address branch, but with addressId null.
                intent.getStringExtra(EXTRA_CARD_CHANGE_REASON)?.let {
                    requestViewModel.changeCard(
                            DebitChangeCardRequest(
                                    cardNo = selectedAccount.acc_no.trim(),
                                    information = it,
                                    fee = product.costCard.toString(),
                                    maskedCardNo = number,
                                    addressId = null,
                                    accountNo = tvAccountNumber.text.toString().removeWhitespace(),
                                    customerName = name,
                                    pin = prefs.getPref(GCN),
                                    passcode = pin,
                                    cardCode = product.codeCard
                            )
                    )
                } ?: run {
                    // Without an address, a new card is only requested when no existing card is stored
                    if (number.isEmpty() || name.isEmpty()) {
                        // Mirrors the new-card request above without an address.
                        requestViewModel.transactionRequests.tryEmit(
                                DebitRequestCardRequest(
                                        cardNo = selectedAccount.acc_no.trim(),
                                        accountNo = tvAccountNumber.text.toString().removeWhitespace(),
                                        fee = product.costCard?.toString().orEmpty(),
                                        pin = prefs.getPref(GCN),
                                        passcode = pin,
                                        cardCode = product.codeCard,
                                        addressId = null,
                                        secondaryCard = ""
                                )
                        )
                    }
                }
            }
        }
    }

    override fun onClose() {
    }

    companion object {
        const val DEFAULT_ID = 0
        /**
         * Intent extra keys read in initViews and onPinEntered.
         */
        private const val EXTRA_SELECTED_PAYMENT_ACCOUNT_TYPE = "extra_selected_payment_account_type"
        private const val EXTRA_SELECTED_PAYMENT_ACCOUNT_NUMBER = "extra_selected_payment_account_number"
        private const val EXTRA_DEBIT_PRODUCT_MODEL = "extra_debit_product_model"
        private const val EXTRA_DEBIT_ADDRESS = "extra_debit_address"
        private const val EXTRA_CARD_CHANGE_REASON = "extra_card_change_reason"
        /**
         * Preference keys read in onPinEntered; an empty card number or name there selects the
         * new-card path.
         */
        private const val PREF_DEBIT_CARD_NUMBER = "debit_card_number"
        private const val PREF_DCM_CARD_NAME = "dcm_card_name"
        private const val GCN = "c318"
    }
}

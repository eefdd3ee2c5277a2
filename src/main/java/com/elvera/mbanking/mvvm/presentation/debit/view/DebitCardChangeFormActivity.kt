/*
 * Collects the inputs for a debit card change request and passes them on to
 * DebitRequestConfirmationActivity: a source account, the card fee taken from the product in the
 * intent, and a delivery address. initViews fills the account field and balance panel, builds the
 * account picker sheet, reads the product extra, and hands the view model's address list state to
 * ChangeFormCollector. showAddressList opens an AddressSheet. Viewing a saved address sets
 * deliveryAddress, while adding or choosing one opens DebitDeliveryAddressFormActivity through
 * activityResultLauncher. updateContinueButtonState runs after each account or address change and
 * enables Continue only when the account, fee and address fields all have text.
 */
package com.elvera.mbanking.mvvm.presentation.debit.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding
import app.debit.card.listeners.ChangeFormCollector
import app.debit.card.listeners.ChangeResultListener
import app.debit.card.listeners.EditTextClickListener
import app.debit.card.listeners.ShowDialogListener
import app.debit.card.listeners.ChangeFormViewListener
import app.debit.model.DebitCardAddressModel
import app.debit.model.DebitCardProductModel
import app.debit.viewmodel.DebitCardViewModel
import app.format.bindAccountBalance
import app.format.formatCurrency
import app.format.setButtonEnabled
import app.format.setClickListener
import app.ui.callbacks.AddressCount
import app.ui.callbacks.JsonHelper
import app.ui.extensions.observeWithLifecycle
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.AddressSheet
import app.ui.sheet.SourceAccountSheet2
import app.util2.groupWithSpacesDefaults
import app.util2.removeWhitespace
import app.util2.parseAccountList
import app.ui.binding.BalanceBinding
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.ActivityDebitCardChangeFormBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The base class is typed with plain ViewBinding, so each method gets the concrete
 * ActivityDebitCardChangeFormBinding through getBinding.
 */
class DebitCardChangeFormActivity : BaseViewBindingActivity<ViewBinding>() {

    val viewModel: DebitCardViewModel by viewModel()
    private val mapper: JsonHelper by inject()

    /**
     * Set once in initViews from the intent extra and forwarded unchanged to the confirmation
     * screen. It stays null when the extra is absent or is not a DebitCardProductModel.
     */
    var selectedProduct: DebitCardProductModel? = null
    /**
     * Null until the address sheet's onSeeDetail sets it. While it is null, the Continue click
     * does nothing.
     */
    @JvmField var deliveryAddress: DebitCardAddressModel? = null
    @JvmField var addressList: List<DebitCardAddressModel> = emptyList()
    @JvmField var accountPickerDialog: SourceAccountSheet2? = null

    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity is started. Results go to ChangeResultListener.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ChangeResultListener(this)
        )

    override fun createBinding(): ViewBinding {
        return ActivityDebitCardChangeFormBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = getBinding<ActivityDebitCardChangeFormBinding>()

        // The callback receives the chosen account. It writes acc_no into the field grouped with
        // spaces, binds that account's balance panel and rechecks the Continue button.
        val accounts = parseAccountList(sessionManager.accountListJson, binding.edtSourceAcc) { updatedAccountList ->
            val acc = updatedAccountList.acc_no
            binding.edtSourceAcc.setAccountNumber(acc.groupWithSpacesDefaults())
            binding.layoutCurrentBalance.bindAccountBalance(updatedAccountList)
            updateContinueButtonState()
        }

        // Built once with the account list from parseAccountList. Its preselected account is the
        // field's number without spaces at this point.
        SourceAccountSheet2.create(
            getString(R.string.rekening_sumber),
            getString(R.string.please_select_source_account),
            binding.edtSourceAcc.text.removeWhitespace(),
            mapper.toJson(accounts)
        ).also { accountPickerDialog = it }
            .setSelectionListener(ChangeFormViewListener(binding, this))

        // On API 33 and later the typed getParcelableExtra is used. Older versions use the
        // deprecated untyped call with a safe cast, so an extra of the wrong type yields null
        // instead of throwing.
        val selectedProducts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "extra_debit_product_model",
                DebitCardProductModel::class.java
            )
        } else {
            @Suppress("DEPRECATION") (intent.getParcelableExtra<Parcelable>(
                "extra_debit_product_model"
            ) as? DebitCardProductModel)
        }

        selectedProducts?.let {
            // When costCard is null the fee field is left empty, and updateContinueButtonState
            // then keeps Continue disabled.
            binding.edtCardRequestFee.text = it.costCard?.formatCurrency() ?: ""
        }
        selectedProduct = selectedProducts

        viewModel.holdBalanceToggles.tryEmit(false)

        val changeFormCollector = ChangeFormCollector(this@DebitCardChangeFormActivity)
        lifecycleScope.launch {
            // Each address list state is passed to ChangeFormCollector, with
            // Lifecycle.State.CREATED given as the observing state.
            observeWithLifecycle(viewModel.addressListState, this@DebitCardChangeFormActivity, Lifecycle.State.CREATED) {
                changeFormCollector(it)
            }
        }
    }

    fun showAddressList(addresses: List<DebitCardAddressModel>?) {
        val binding = getBinding<ActivityDebitCardChangeFormBinding>()

        // The address currently shown in the field is passed to the sheet as the selected title.
        val title = binding.edtCardDeliveryAddress.text
        // Maps the list size to an AddressCount name: 1 gives ONE_ADDRESS, 2 gives TWO_ADDRESS,
        // and 0 or 3 or more give NO_ADDRESS. A null list makes the type null.
        val type = addresses?.size?.let { size ->
            when (size) {
                1 -> AddressCount.ONE_ADDRESS
                2 -> AddressCount.TWO_ADDRESS
                else -> AddressCount.NO_ADDRESS
            }
        }?.name
        // The list goes into the sheet's arguments as a JSON string. A null list serializes as
        // "null".
        val list = Gson().toJson(addresses)

        val dialog = AddressSheet().apply {
            arguments = (
                bundleOf(
                    "arg_selected_address_title" to title,
                    "arg_address_type" to type,
                    "arg_address_data_list" to list
                )
            )
        }

        // The listener is attached to the object returned by show.
        dialog.show(supportFragmentManager).listener = object : AddressSheet.AddressListener {
            // This is the only place in this file that sets deliveryAddress, so Continue can only
            // proceed after this callback has run.
            override fun onSeeDetail(dataAddress: DebitCardAddressModel) {
                deliveryAddress = dataAddress
                binding.edtCardDeliveryAddress.setInactive(true)
                binding.edtCardDeliveryAddress.text = dataAddress.addressLabel.orEmpty()
                updateContinueButtonState()
            }

            override fun onClose() {
                binding.edtCardDeliveryAddress.setInactive(true)
            }

            override fun onAddressSelected(
                isNewAddress: Boolean, dataAddress: DebitCardAddressModel?
            ) {
                binding.edtCardDeliveryAddress.setInactive(true)

                // When an existing address is given, it is sent along with the new-address flag.
                // Otherwise only the flag is sent. Either way, the result comes back through
                // activityResultLauncher.
                val intent = if (dataAddress != null) {
                    Intent(
                        this@DebitCardChangeFormActivity,
                        DebitDeliveryAddressFormActivity::class.java
                    ).apply {
                        putExtra("extra_is_new_address", isNewAddress)
                        putExtra("extra_data_address", dataAddress)
                    }
                } else {
                    Intent(
                        this@DebitCardChangeFormActivity,
                        DebitDeliveryAddressFormActivity::class.java
                    ).apply {
                        putExtra("extra_is_new_address", isNewAddress)
                    }
                }
                activityResultLauncher?.launch(intent)
            }
        }
    }

    override fun initListeners() {
        val binding = getBinding<ActivityDebitCardChangeFormBinding>()

        binding.edtSourceAcc.setOnEditTextClickCallback(
            ShowDialogListener(this@DebitCardChangeFormActivity)
        )

        binding.edtCardDeliveryAddress.setOnEditTextClickCallback(
            EditTextClickListener(this@DebitCardChangeFormActivity)
        )

        // Both branches build the same confirmation intent. The change reason is forwarded only
        // when the incoming intent carries one.
        binding.btnContinue.setClickListener {
            deliveryAddress?.let {
                val card_change_reason = intent.getStringExtra("extra_card_change_reason")

                if (card_change_reason != null) {
                    // The account number is sent without the display spaces, and the account type
                    // is read from the balance panel's typeView.
                    val accountNumber = binding.edtSourceAcc.text.removeWhitespace()
                    val accountType = binding.layoutCurrentBalance.typeView.text.toString()
                    val productModel = selectedProduct
                    val addressModel = it

                    val intent = Intent(
                        this@DebitCardChangeFormActivity,
                        DebitRequestConfirmationActivity::class.java
                    ).apply {
                        putExtra("extra_debit_product_model", productModel)
                        putExtra("extra_selected_payment_account_number", accountNumber)
                        putExtra("extra_selected_payment_account_type", accountType)
                        putExtra("extra_debit_address", addressModel)
                        putExtra("extra_card_change_reason", card_change_reason)
                    }
                    startActivity(intent)
                } else {
                    val accountNumber = binding.edtSourceAcc.text.removeWhitespace()
                    val accountType = binding.layoutCurrentBalance.typeView.text.toString()
                    val productModel = selectedProduct
                    val addressModel = it

                    val intent = Intent(
                        this@DebitCardChangeFormActivity,
                        DebitRequestConfirmationActivity::class.java
                    ).apply {
                        putExtra("extra_debit_product_model", productModel)
                        putExtra("extra_selected_payment_account_number", accountNumber)
                        putExtra("extra_selected_payment_account_type", accountType)
                        putExtra("extra_debit_address", addressModel)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    fun updateContinueButtonState() {
        val binding = getBinding<ActivityDebitCardChangeFormBinding>()

        // find returns the first field whose text is empty, so null means every field is filled.
        // For example, a filled account, an empty fee and a filled address return the fee field,
        // and the button is disabled.
        val validPIN =
            listOf(binding.edtSourceAcc, binding.edtCardRequestFee, binding.edtCardDeliveryAddress).find { editText ->
                val none = editText.text.isEmpty()
                none
            }

        binding.btnContinue.setButtonEnabled(validPIN == null)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/** The source account's balance panel (BalanceBinding) inside the form. */
val ActivityDebitCardChangeFormBinding.layoutCurrentBalance: BalanceBinding
    get() = BalanceBinding.bind(currentBalance)

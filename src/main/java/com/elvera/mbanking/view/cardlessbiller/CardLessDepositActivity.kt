/*
 * Runs the cardless cash deposit form. It inflates and checks the layout, asks the accounts
 * presenter for source accounts, and fills the account field and balance section when the list
 * arrives. Choosing an account from the bottom sheet updates both, and updateConfirmButton
 * re-checks the submit button after each change. On submit, the account number, amount and
 * merchant name are packed into a CardLessModel and passed to the confirmation screen.
 */
package com.elvera.mbanking.view.cardlessbiller

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.BalanceBinding
import app.ui.binding.FormBinding2
import app.mobile.core.ext.bindAccountBalance
import app.mobile.core.ext.setButtonEnabled
import app.format.setClickListener
import app.cardless.listeners.CashInOutView
import app.cardless.listeners.DepositAmountInputListener
import app.cardless.listeners.DepositInfoClickListener
import app.cardless.model.CashInOutResponseModel
import app.accounts.presenter.AccountsContract
import app.feature.listener.RequestStatus
import app.model.AccountDetail
import app.ui.sheet.SourceAccountSheet2
import app.util3.filterInput
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import com.elvera.mbanking.customview.MNCNewToolbar
import com.elvera.mbanking.view.cardlessbiller.model.CardLessModel
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.util2.groupWithSpaces
import app.util2.removeWhitespace
import app.util2.showErrorDialogDefaults
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class CardLessDepositActivity : BaseViewBindingActivity<FormBinding2>(),
    CashInOutView {
	/**
	 * The presenter is resolved from Koin on first use, with this activity as its parameter, so
	 * results come back through the CashInOutView callbacks below.
	 */
	val presenter: Lazy<AccountsContract> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		getKoin().get<AccountsContract>(
			null,
			{ parametersOf(this@CardLessDepositActivity) }
		)
	}
	/**
	 * Stays null until onAccountsLoaded runs, which is why every later use goes through a safe
	 * call.
	 */
	@JvmField var accountDialog: SourceAccountSheet2? = null

	companion object {
		const val DEFAULT_ID: Int = 0
	}

	// Inflate layout, semua view wajib ada
	override fun createBinding(): FormBinding2 {
		val view = layoutInflater.inflate(R.layout.activity_card_less_deposit, null, false)
		// missingId is always set to the id about to be looked up. When a lookup returns null, the
		// exception names that view. For example, a layout without edt_nominal fails with that
		// resource name.
		var missingId = R.id.btn_confirmation
		val submitButton = view.findViewById<Button>(R.id.btn_confirmation)
		if (submitButton != null) {
			missingId = R.id.edt_nominal
			val amountInput = view.findViewById<MNCNewEditText>(R.id.edt_nominal)
			if (amountInput != null) {
				missingId = R.id.layout_current_balance
				val balanceView = view.findViewById<View>(R.id.layout_current_balance)
				if (balanceView != null) {
					val feeSection = BalanceBinding.bind(balanceView)
					missingId = R.id.toolbar_cash_deposit
					val toolbar = view.findViewById<MNCNewToolbar>(R.id.toolbar_cash_deposit)
					if (toolbar != null) {
						missingId = R.id.tv_source_account
						val noteInput = view.findViewById<MNCNewEditText>(R.id.tv_source_account)
						if (noteInput != null) {
							// The cast requires the inflated root to be a LinearLayout; any other
							// root type throws ClassCastException here.
							return FormBinding2(view as LinearLayout, submitButton, amountInput, feeSection, toolbar, noteInput)
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun initViews(savedInstanceState: Bundle?) {
		// The result arrives asynchronously, in onAccountsLoaded on success or in onError on
		// failure.
		presenter.value.loadAccounts()
		intent.getStringExtra("extra_merchant_name")?.let {
			getBinding().toolbar.setText(it)
		}
	}

	override fun onAccountsLoaded(sourceAccountList: List<AccountDetail>) {

		// Only a list of exactly one account is pre-selected. With zero or several accounts, the
		// field and balance are left unchanged until the user picks from the sheet.
		if (sourceAccountList.size == 1) {
			// ✅ OTOMATIS PILIH AKUN
			val account = sourceAccountList[0]

			getBinding().noteInput.setAccountNumber(
				accNo = account.accNo.groupWithSpaces()
			)

			// ✅ SET SALDO
			getBinding().feeSection.bindAccountBalance(account)

			// enable/disable tombol
			updateConfirmButton()
		}

		// The sheet gets the current field text with spaces removed, which is the pre-selected
		// number in the single-account case. It also gets the full account list serialized to a
		// JSON string.
		accountDialog = SourceAccountSheet2.create(
			title = getString(R.string.dari_rekening),
			subTitle = getString(R.string.please_select_source_account),
			accNo = removeWhitespace(getBinding().noteInput.getText()),
			list = Gson().toJson(sourceAccountList)
		)

		accountDialog?.setSelectionListener(object : SourceAccountSheet2.SourceAccountListener {

			override fun onItemSelected(data: AccountDetail) {

				// 🔥 AMBIL DATA AKUN
				data.let {
					accountDialog?.dismiss()

					// Update nomor rekening
					getBinding().noteInput.setInactive(true)
					// The number is shown grouped with spaces, and the submit handler strips the
					// spaces again before building the model.
					getBinding().noteInput.setText(it.accNo.groupWithSpaces())

					// 🔥 UPDATE SECTION BAWAH (SALDO)
					getBinding().feeSection.bindAccountBalance(it)

					updateConfirmButton()
				}
			}

			override fun onReload() {

				// Opens the home screen, then finishAffinity closes this activity and those below
				// it in the task.
				startActivity(Intent(this@CardLessDepositActivity, HomeActivity::class.java))
				finishAffinity()
			}

			override fun onClose() {
				accountDialog?.dismiss()
				getBinding().noteInput.setInactive(true)
			}
		})
	}

	override fun onError(throwable: Throwable, status: RequestStatus) {
		showErrorDialogDefaults(tools, throwable)
		throwable.printStackTrace()
	}

	override fun setLoading(isLoading: Boolean) {

	}

	override fun onMessage(message: String, requestStatus: RequestStatus) {

	}

	override fun initListeners() {
		getBinding().submitButton.setClickListener {
			// The amount is passed through the "integer" input filter. The merchant name is null
			// if the launching intent carried no extra.
			val finalData = CardLessModel(
				accountNumber = removeWhitespace(getBinding().noteInput.getText()),
				nominal = getBinding().amountInput.getText().filterInput("integer"),
				merchantName = intent.getStringExtra("extra_merchant_name"),
				trxType = "1",
				adminFee = "6000",
				accProdName = getBinding().feeSection.typeView.getText().toString()
			)
			// Passing the model as an extra requires CardLessModel to be Parcelable or
			// Serializable.
			startActivity(Intent(this, CardLessConfirmationActivity::class.java).apply {
				putExtra("extra_data_confirmation", finalData)
			})
		}

		getBinding().noteInput.let {
			it.setOnEditTextClickCallback(DepositInfoClickListener(this))
		}
		getBinding().amountInput.let {
			it.setOnEditTextClickCallback(DepositAmountInputListener(this))
		}
	}

	override fun showResponse(cashInOutValidateResponseModel: CashInOutResponseModel) {

	}

	// ==============================
	// UPDATE BUTTON STATE
	// ==============================
	fun updateConfirmButton() {

		// A field counts as filled as soon as its text is non-empty, so the button is enabled only
		// when both the account and the amount have text.
		val hasAccount = getBinding().noteInput.getText().isNotEmpty()
		val hasAmount = getBinding().amountInput.getText().isNotEmpty()

		getBinding().submitButton.setButtonEnabled(hasAccount && hasAmount)
	}

}

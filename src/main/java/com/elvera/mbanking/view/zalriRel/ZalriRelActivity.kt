/*
 * Shows the account and phone number linked to this feature, and lets the user change the account
 * or unlink it. The JSON in the "data" extra is parsed and passed to setData, which fills the
 * fields and the binding. Tapping Change asks the parser for accounts, and the result returns
 * through showAccounts. With several accounts, picking one launches the passcode screen through
 * passcodeLauncher. Unlink opens a confirmation sheet handled by ZalriRelPasscodeConfirmListener.
 * ErrorSheet instances are kept in bs so that onClose can dismiss whichever one is showing.
 */
package com.elvera.mbanking.view.zalriRel

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.account.list.AccountListParser
import app.account.list.AccountListView
import zalrirel.ui.ZalriRelBackClickListener
import zalrirel.ui.ZalriRelChangeResultListener
import zalrirel.ui.ZalriRelPasscodeConfirmListener
import app.zalrirel.passcode.model.CheckStatusModelResponse
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityZalriRelBinding
import app.format.setClickListener
import app.ui.callbacks.JsonHelper
import app.model.AccountDetail
import app.ui.sheet.AccountSelectSheet
import app.ui.sheet.ConfirmationBottomSheet
import app.ui.sheet.ErrorSheet
import app.util2.normalizePhoneNumberDefaults
import app.util2.removeWhitespace
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity

class ZalriRelActivity : BaseViewBindingActivity<ViewBinding>(), ErrorSheet.ErrorSheetListener, AccountListView {

    /**
     * Holds the last ErrorSheet shown. Because it is lateinit, onClose throws
     * UninitializedPropertyAccessException if it runs before any sheet has been assigned here.
     */
    lateinit var bs: BottomSheetDialogFragment
    var fromPasscode = false
    var sourceType: Int = 0
    var sourceSheet: AccountSelectSheet? = null
    /**
     * Kept without spaces and grouped in fours only for display, so "1234567890" is shown as "1234
     * 5678 90".
     */
    var accountNumber = ""
    var phoneNumber = ""

    /**
     * Created on first use with this activity as its AccountListView, so loaded accounts come back
     * through showAccounts.
     */
    val helper by lazy { AccountListParser(this) }
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    val passcodeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ZalriRelChangeResultListener(this)
    )

    override fun createBinding(): ViewBinding = ActivityZalriRelBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // Without extras nothing is parsed and setData is never called, so the fields keep their
        // defaults.
        intent.extras?.apply {
            fromPasscode = getBoolean("from_passcode", false)

            // Lazily create the shared JSON helper
            if (JsonHelper.instance == null) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each creating an instance.
                synchronized(JsonHelper::class.java) {
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = JsonHelper()
                    }
                }
            }
            val jsonHelper = JsonHelper.instance!!

            // The result can be null, and setData ignores null, leaving the screen unfilled.
            val data = jsonHelper.fromJson(getString("data", "") ?: "", CheckStatusModelResponse::class.java)

            // The success sheet appears only when the screen is reached from the passcode flow.
            if (fromPasscode) {
                bs = ErrorSheet(
                    resources.getString(R.string.linked_successfully),
                    resources.getString(R.string.linked_successfully_desc),
                    R.drawable.ic_success_green_new,
                    this@ZalriRelActivity
                ).also { sheet ->
                    sheet.show(supportFragmentManager, sheet.tag)
            }
            }

            setData(data)
        }
    }

    override fun onBackPressCallback() {
        // Returning from the passcode flow goes to HomeActivity. CLEAR_TOP with SINGLE_TOP reuses
        // an existing Home instance and finishes the activities above it, and GO_TO_PROFILE is
        // passed along to it.
        if (fromPasscode) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("GO_TO_PROFILE", "TRUE")
            startActivity(intent)
        } else super.onBackPressCallback()
    }

    override fun onClose() {
        bs.dismiss()
    }

    override fun initListeners() {
        with(binding as ActivityZalriRelBinding) {
            toolbar.setOnToolbarDrawableStartClick(ZalriRelBackClickListener(this@ZalriRelActivity))

            rlChange.setClickListener(true) {
                helper.loadAccounts(this@ZalriRelActivity)
            }

            rlUnlink.setClickListener(true) {
                // The stored account number is grouped in fours before being placed into the
                // description string.
                ConfirmationBottomSheet(
                    R.drawable.ic_phone_unlink,
                    resources.getString(R.string.drawer_unlink_account),
                    resources.getString(R.string.drawer_unlink_account_desc, accountNumber.chunked(4).joinToString(" ")),
                    resources.getString(R.string.batal),
                    resources.getString(R.string.label_unlink),
                    true
                ).show(supportFragmentManager).setFillListener(ZalriRelPasscodeConfirmListener(this@ZalriRelActivity))
            }
        }
    }

    override fun showAccounts(list: List<AccountDetail>) {
        // Only a list of exactly one account is refused. An empty list falls into the else branch
        // and still opens the selector.
        if (list.size == 1) {
            bs = ErrorSheet(
                resources.getString(R.string.label_cannot_change),
                resources.getString(R.string.label_cannot_change_one_account),
                R.drawable.ic_broken_heart,
                this@ZalriRelActivity
            ).also { sheet ->
                sheet.show(supportFragmentManager, sheet.tag)
            }

        } else {
            // The displayed account has its spaces removed so that it matches the raw account
            // numbers in the list, which is passed as JSON.
            sourceSheet = AccountSelectSheet.newInstance(
                getString(R.string.rekening_sumber),
                getString(R.string.please_select_source_account),
                (binding as ActivityZalriRelBinding).txvAccountValue.text.toString().removeWhitespace(),
                Gson().toJson(list),
                true
            )

            sourceSheet?.apply {
                listener = object : AccountSelectSheet.AccountSelectListener {
                    override fun onAccountSelected(data: AccountDetail) {
                        // The selected number is stored before the passcode screen opens and is
                        // sent to it with isUpdate set to true.
                        this@ZalriRelActivity.accountNumber = data.accNo
                        passcodeLauncher.launch(
                            ZalriRelInputPasscodeActivity.createIntent(
                                context = this@ZalriRelActivity,
                                accNumber = this@ZalriRelActivity.accountNumber,
                                phoneNumber = this@ZalriRelActivity.phoneNumber,
                                isUpdate = true
                            )
                        )
                    }

                    override fun onClose() {
                        sourceSheet?.dismiss()
                    }
                }

                // The current account is set again on the created sheet, taken from the same
                // display text with spaces removed.
                setSourceAccount(
                    (this@ZalriRelActivity.binding as ActivityZalriRelBinding).txvAccountValue.text.toString().removeWhitespace()
                )
                show(supportFragmentManager, sourceSheet?.tag)
            }

        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: CheckStatusModelResponse?) {
        val message = "setData: $data"
        if (data != null) {
            // sourceType, accountNumber and phoneNumber are updated only for non-null data. Null
            // account or phone values become empty strings.
            sourceType = data.id
            accountNumber = data.accountNumber ?: ""
            phoneNumber = data.phoneNumber ?: ""
            (binding as ActivityZalriRelBinding).txvAccount.text = data.productName?.trim()
            (binding as ActivityZalriRelBinding).txvPhoneValue.text = data.phoneNumber.normalizePhoneNumberDefaults()
            (binding as ActivityZalriRelBinding).txvAccountValue.text = accountNumber.chunked(4).joinToString(" ")
        }
    }

    companion object {
        const val UNSET_VALUE = 0
    }

}

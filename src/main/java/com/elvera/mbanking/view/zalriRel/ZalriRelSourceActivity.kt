/*
 * Lets the user pick the source account for the ZalriRel flow and confirm it before moving on.
 * initViews shows the decrypted stored phone number and asks AccountListParser to load accounts,
 * and the result comes back through showAccounts. Exactly one account fills the field directly;
 * any other count builds a SourceAccountSheet2 whose selection fills it instead. The next button
 * is enabled only once the field holds text. Pressing it opens a ConfirmationBottomSheet whose
 * fill listener is a ZalriRelSourcePasscodeListener given this activity and its binding.
 */
package com.elvera.mbanking.view.zalriRel

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.util2.normalizePhoneNumber
import app.account.list.AccountListParser
import app.account.list.AccountListView
import zalrirel.ui.ZalriRelSourceClickListener
import zalrirel.ui.ZalriRelSourcePasscodeListener
import app.ui.listener.BaseViewBindingActivity
import app.util3.RealmHelper
import com.elvera.mbanking.databinding.ActivityZalriRelSourceBinding
import app.model.AccountDetail
import app.ui.sheet.ConfirmationBottomSheet
import app.ui.sheet.SourceAccountSheet2
import app.format.setClickListener
import org.koin.android.ext.android.inject

class ZalriRelSourceActivity : BaseViewBindingActivity<ViewBinding>(), AccountListView {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val preferences: RealmHelper by inject()
    /**
     * Lazy, so the parser is built on first use in initViews, with this activity passed in as the
     * AccountListView that receives showAccounts.
     */
    private val presenter: AccountListParser by lazy { AccountListParser(this) }
    /**
     * Stays null unless showAccounts received a list whose size is not one, which includes an
     * empty list.
     */
    var sourceAccountSheet: SourceAccountSheet2? = null
    /**
     * True only when showAccounts got exactly one account; any other size resets it to false.
     */
    var hasSingleAccount: Boolean = false

    override fun createBinding(): ViewBinding {
        return ActivityZalriRelSourceBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val phone = preferences.getDecryptedPref("nomorhp")
        (binding as ActivityZalriRelSourceBinding).txvPhoneValue.text = phone.normalizePhoneNumber()
        presenter.loadAccounts(this)
    }

    /**
     * Each entry in the array is a string id when a check fails, or null when it passes, so the
     * button is enabled only if every entry is null; today the single check is that the field is
     * not empty.
     */
    private fun updateButtonState() {
        val text: CharSequence = (binding as ActivityZalriRelSourceBinding).edtSourceAcc.text
        (binding as ActivityZalriRelSourceBinding).btnNext.isEnabled = arrayOf(
            if (text.isEmpty()) R.string.field_should_not_be_empty else null
        ).all { it == null }
    }

    override fun showAccounts(items: List<AccountDetail>) {
        if (items.size == 1) {
            hasSingleAccount = true
            // Account number shown in groups of four characters
            (binding as ActivityZalriRelSourceBinding).edtSourceAcc.text = items[0].accNo.chunked(4).joinToString(" ")
            (binding as ActivityZalriRelSourceBinding).edtSourceAcc.setEditTextDrawableEnd(0)
            updateButtonState()
        } else {
            hasSingleAccount = false
            // The current field text is passed in alongside the accounts serialized with Gson, so
            // the sheet receives the existing value together with the list.
            sourceAccountSheet = SourceAccountSheet2.create(
                getString(R.string.rekening_sumber),
                getString(R.string.pilih_sumber_dana),
                (binding as ActivityZalriRelSourceBinding).edtSourceAcc.text,
                Gson().toJson(items)
            ).also {
                it.setSelectionListener(object : SourceAccountSheet2.SourceAccountListener {
                    override fun onItemSelected(data: AccountDetail) {
                        (binding as ActivityZalriRelSourceBinding).edtSourceAcc.text = data.accNo.chunked(4).joinToString(" ")
                        (binding as ActivityZalriRelSourceBinding).edtSourceAcc.setInactive(true)
                        updateButtonState()
                        // The sheet is reached through the stored nullable property, because the
                        // listener is attached inside also, before the assignment completes.
                        sourceAccountSheet?.dismiss()
                    }

                    override fun onClose() {
                        sourceAccountSheet?.dismiss()
                    }

                    override fun onReload() {
                        // Opening HomeActivity and then calling finishAffinity clears this
                        // activity and the ones below it in the task, leaving Home as the restart
                        // point.
                        this@ZalriRelSourceActivity.startActivity(Intent(this@ZalriRelSourceActivity, HomeActivity::class.java))
                        this@ZalriRelSourceActivity.finishAffinity()
                    }
                })
            }
        }
    }

    override fun initListeners() {
        (binding as ActivityZalriRelSourceBinding).btnNext.setClickListener(true) {
            ConfirmationBottomSheet(
                R.drawable.ic_connect_with_phone,
                resources.getString(R.string.label_are_you_sure_continue),
                resources.getString(R.string.label_make_sure_account),
                resources.getString(R.string.label_check_again),
                resources.getString(R.string.action_continue)
            ).run {
                show(supportFragmentManager)
                    .setFillListener(ZalriRelSourcePasscodeListener(this@ZalriRelSourceActivity, this@ZalriRelSourceActivity.binding as ActivityZalriRelSourceBinding))
            }
        }
        (binding as ActivityZalriRelSourceBinding).edtSourceAcc.setOnEditTextClickCallback(ZalriRelSourceClickListener(this))
    }
}

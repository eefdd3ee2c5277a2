/*
 * Shows one saved transfer favourite and lets the user rename it. initViews decodes the favourite
 * and its icon colours from JSON intent extras and fills the header and the name field.
 * initListeners wires the save button, which sends a request built from that state through the
 * injected FavoriteContract. Loading state, errors and messages arrive through the
 * FavoriteListener methods here and become dialogs, and an update result closes the screen with
 * RESULT_OK. Leaving via the back arrow first shows a confirmation sheet.
 */
package com.elvera.mbanking.view.favorite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCEditTextCount
import app.ui.listener.BaseViewBindingActivity
import app.billing.model.FavoriteResponseResult
import app.payment.model.FavoriteTransferItem
import com.elvera.mbanking.databinding.ActivityFavoriteDetailBinding
import app.format.setClickListener
import bill.payment.model.FavoriteListWithBillMenu
import favorites.callback.FavoriteListener
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteUpdateRequestModel
import favorites.model.FavoriteUpdateResponseModel
import app.feature.listener.RequestStatus
import app.transfer.inquiry.FavoriteListWithBankList
import app.model.ColorIconModel
import app.favorite2.FavoriteContract
import app.ui.sheet.ConfirmationBottomSheet
import app.util3.RealmHelper
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util2.toInitials
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class FavoriteDetailActivity : BaseViewBindingActivity<ActivityFavoriteDetailBinding>(), FavoriteListener {

    /**
     * Resolved lazily by Koin on first use, with this activity passed as the definition parameter.
     */
    private val transferService: FavoriteContract by inject { parametersOf(this) }
    private val realmHelper: RealmHelper by inject()
    /**
     * accountNumber and bankCode are filled from the favourite extra and reused when the save
     * request is built; both stay empty if that extra is absent.
     */
    private var accountNumber = ""
    private var bankCode = ""

    override fun createBinding(): ActivityFavoriteDetailBinding {
        // Each required view is looked up in turn, and missingId is moved forward before every
        // lookup, so the exception names the first one that is null; for example, if only txtTitle
        // is missing, its resource name is reported.
        val view = layoutInflater.inflate(R.layout.activity_favorite_detail, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.appBar
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
        if (appBar != null) {
            missingId = R.id.btn_save
            val btnSave = view.findViewById<Button>(R.id.btn_save)
            if (btnSave != null) {
                missingId = R.id.et_nama
                val etNama = view.findViewById<MNCEditTextCount>(R.id.et_nama)
                if (etNama != null) {
                    missingId = R.id.imgBack
                    val imgBack = view.findViewById<AppCompatImageView>(R.id.imgBack)
                    if (imgBack != null) {
                        missingId = R.id.tv_bank_code
                        val tvBankCode = view.findViewById<TextView>(R.id.tv_bank_code)
                        if (tvBankCode != null) {
                            missingId = R.id.tv_initial_name
                            val tvInitialName = view.findViewById<TextView>(R.id.tv_initial_name)
                            if (tvInitialName != null) {
                                missingId = R.id.tv_nama
                                val tvNama = view.findViewById<TextView>(R.id.tv_nama)
                                if (tvNama != null) {
                                    missingId = R.id.tv_rek
                                    val tvRek = view.findViewById<TextView>(R.id.tv_rek)
                                    if (tvRek != null) {
                                        missingId = R.id.txtTitle
                                        val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
                                        if (txtTitle != null) {
                                            return ActivityFavoriteDetailBinding.bind(view)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Both extras are optional, because apply runs only on a non-null string, so a missing
        // extra leaves the related views as inflated.
        intent.getStringExtra("extra_favorite_transfer_model")?.apply {
            val model = Gson().fromJson(this, FavoriteTransferItem::class.java)

            accountNumber = model.favoriteNumber
            // favoriteType is kept here and sent as the bank code when saving.
            bankCode = model.favoriteType

            binding.run {
                tvInitialName.text = model.favoriteAlias.toInitials()
                tvNama.text = model.favoriteAlias
                tvRek.text = model.favoriteNumber
                // A favourite without additional info passes null here, which leaves the bank
                // label empty.
                tvBankCode.text = model.favoriteAdditionalInfo?.bankName
                etNama.setText(model.favoriteAlias)
            }
        }
        intent.getStringExtra("extra_color_icon_model")?.apply {
            val modelColor = Gson().fromJson(this, ColorIconModel::class.java)

            binding.run {
                // Tinting changes the existing background drawable, so tvInitialName needs a
                // background in its layout.
                tvInitialName.background.setTint(modelColor.backgroundColor)
                tvInitialName.setTextColor(modelColor.textColor)
            }
        }
    }

    /**
     * True shows the loading dialog, and false dismisses the dialog held by tools.
     */
    override fun setLoading(value: Boolean) {
        if (value)
            tools.showLoading(this)
        else
            tools.dismissDialog()
    }

    override fun onError(e: Throwable, requestStatus: RequestStatus) {
        showErrorDialogDefaults(tools, e)
    }

    override fun onMessage(message: String, requestStatus: RequestStatus) {
        showMessageDialogDefaults(tools, message)
    }

    override fun sendAddRequest(data: FavoriteListWithBankList) {}

    override fun initListeners() {
        binding.run {
            etNama.setFilter(getString(R.string.recepient_regex))
            imgBack.setClickListener(true) { onBackPressCallback() }
            // Save is enabled only while the trimmed name has text, so a name made only of spaces
            // cannot be submitted.
            etNama.setOnTextChangeListener { btnSave.isEnabled = binding.etNama.text.trim().isNotEmpty() }
            btnSave.setClickListener {
                // The request carries the fixed type "TRANSFER", the account number in two
                // positions, the name currently shown in tvNama, the stored bank code, the
                // preference read under "c318", and the edited name from etNama, in that order.
                transferService.deleteFavorite(
                    FavoriteUpdateRequestModel(
                        "TRANSFER",
                        accountNumber,
                        accountNumber,
                        tvNama.text.toString(),
                        bankCode,
                        realmHelper.getPref("c318"),
                        etNama.text
                    )
                )
            }
        }
    }

    override fun showAddResult(data: FavoriteAddResponseModel) {
    }

    override fun showAddError(data: FavoriteAddResponseModel) {
    }

    override fun showFavoriteList(data: FavoriteResponseResult) {
    }

    override fun showBenefList(data: FavoriteListWithBillMenu) {
    }

    override fun showDeleteResult(data: FavoriteDeleteResponseModel) {
    }

    override fun showUpdateResult(data: FavoriteUpdateResponseModel) {
        // RESULT_OK with an empty Intent signals success to the caller without returning any data.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Back does not leave at once: a confirmation sheet is shown, and only its outline listener
     * runs the inherited back behaviour. The cast relies on show returning the sheet itself.
     */
    override fun onBackPressCallback() {
        (ConfirmationBottomSheet(
            R.drawable.ic_back_confirmation,
            getString(R.string.unsaved_changes),
            getString(R.string.unsaved_changes_sub_title),
            getString(R.string.not_continue),
            getString(R.string.continue_editing)
        ).show(supportFragmentManager) as ConfirmationBottomSheet).setOutlineListener {
            super.onBackPressCallback()
        }
    }
}

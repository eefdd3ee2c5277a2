/*
 * Shows one saved bill favourite for editing and sends the edited customer number and name to the
 * injected FavoriteContract. initViews reads the favourite passed as JSON in an intent extra,
 * fills the fields and keeps the original number, alias and biller code in properties. The save
 * button then builds a request pairing those originals with the edited values. The contract
 * answers through the FavoriteListener callbacks: a successful update closes the screen with
 * RESULT_OK, errors and messages open dialogs, and the list, add and delete callbacks do nothing.
 */
package com.elvera.mbanking.view.zendevo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util2.getSavedLanguage
import app.util2.toggleLanguageCode
import app.billing.model.FavoriteResponseResult
import com.elvera.mbanking.databinding.ActivityBillFavoriteDetailBinding
import favorites.callback.FavoriteListener
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteUpdateRequestModel
import favorites.model.FavoriteUpdateResponseModel
import app.feature.listener.RequestStatus
import app.zendevo.listeners.BillFavoriteBackClickListener
import bill.payment.model.FavoriteBill
import bill.payment.model.FavoriteListWithBillMenu
import app.transfer.inquiry.FavoriteListWithBankList
import app.format.loadImage
import app.format.setButtonEnabled
import app.format.setClickListener
import app.util3.RealmHelper
import app.favorite2.FavoriteContract
import app.ui.sheet.ConfirmationBottomSheet
import app.ui.listener.BaseViewBindingActivity
import com.google.gson.Gson
import com.elvera.mbanking.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BillFavoriteDetailActivity : BaseViewBindingActivity<ActivityBillFavoriteDetailBinding>(), FavoriteListener {
    /**
     * The activity itself is passed as the injection parameter when the contract is resolved.
     */
    private val viewModel: FavoriteContract by inject { parametersOf(this) }

    private val realmHelper: RealmHelper by inject()

    /**
     * These hold the values loaded in initViews; if the intent has no extra they stay empty and
     * the request carries empty strings.
     */
    private var customerNumber: String = ""

    private var favoriteName: String = ""

    private var billerCode: String = ""

    private var favoriteType: String = ""

    override fun createBinding() = ActivityBillFavoriteDetailBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        binding.run {
            // Restricts what can be typed into the name with a pattern taken from string
            // resources.
            edtFavoriteName.setFilter(getString(R.string.recepient_regex))
            intent.getStringExtra("extra_data_from_top_up")?.let {
                val item = Gson().fromJson(it, FavoriteBill::class.java)
                // The title follows the saved language; if billerParam or the chosen title is
                // null, toString yields the text "null".
                favoriteType = (
                    if (getSavedLanguage(this@BillFavoriteDetailActivity).toggleLanguageCode() == "en") item.billerParam?.titleEng
                    else item.billerParam?.titleIndo
                ).toString()
                imgFavoriteLogo.loadImage(item.billerParam?.imageUrl, R.drawable.motion_logo)
                edtCustomerNumber.setText(item.favoriteNumber)
                edtFavoriteName.setText(item.favoriteAlias)
                tvFavoriteType.setText(favoriteType)
                // The item's own favoriteType is kept as the biller code and later sent as
                // categoryType, while the request's favoriteType is always "BILLER".
                billerCode = item.favoriteType
                // The trimmed originals identify the existing entry in the request as benefNo and
                // favoriteName.
                customerNumber = item.favoriteNumber.trim()
                favoriteName = item.favoriteAlias.trim()
            }
        }
    }

    override fun initListeners() {
        binding.run {
            favToolBar.setOnToolbarDrawableStartClick(BillFavoriteBackClickListener(this@BillFavoriteDetailActivity))

            // Either field changing re-checks whether saving is allowed.
            edtCustomerNumber.setOnTextChangeListener { updateSaveButtonState() }
            edtFavoriteName.setOnTextChangeListener { updateSaveButtonState() }
            btnSaveFavorite.setClickListener {
                // Locks the customer number once saving starts.
                edtCustomerNumber.setInactive(true)
                // Grey out the favourite name field if it cannot take focus, otherwise drop its focus
                val favoriteNameInput = edtFavoriteName.binding.editText
                if (!favoriteNameInput.isFocusable) {
                    favoriteNameInput.setBackgroundResource(R.drawable.bg_border_gray_input)
                } else {
                    favoriteNameInput.clearFocus()
                }
                // This biller's customer numbers always carry the fixed prefix exactly once
                val customerNo = if (
                    favoriteType == resources.getString(R.string.mnc_university)
                ) {
                    "789998" + edtCustomerNumber.text.trim().toString().replace("789998", "")
                } else {
                    edtCustomerNumber.text.trim().toString()
                }
                // For the university biller, typing 123 or 789998123 both give 789998123, because
                // replace strips every occurrence of the prefix, not only a leading one, before it
                // is added back. The original values go in the plain fields and the edited ones in
                // the New fields.
                viewModel.deleteFavorite(
                    FavoriteUpdateRequestModel(
                        favoriteType = "BILLER",
                        benefNoNew = customerNo,
                        benefNo = customerNumber,
                        favoriteName = favoriteName,
                        categoryType = billerCode,
                        gcn = realmHelper.getPref("c318"),
                        favoriteNameNew = edtFavoriteName.text.trim()
                            .toString(),
                    ),
                )
            }
        }
    }

    override fun onBackPressCallback() {
        // Back asks for confirmation first; only the outline button runs the base back handling,
        // and no listener is attached to the fill button here.
        val sheet = ConfirmationBottomSheet(
            logo = R.drawable.ic_back_confirmation,
            title = getString(R.string.unsaved_changes),
            subTitle = getString(R.string.unsaved_changes_sub_title),
            outlineButtonText = getString(R.string.not_continue),
            fillButtonText = getString(R.string.continue_editing),
        )
        (sheet.show(supportFragmentManager) as ConfirmationBottomSheet)
            .setOutlineListener { super.onBackPressCallback() }
    }

    /**
     * This screen only edits, so list, add and delete results are ignored.
     */
    override fun showFavoriteList(data: FavoriteResponseResult) = Unit

    override fun showBenefList(data: FavoriteListWithBillMenu) = Unit

    override fun sendAddRequest(data: FavoriteListWithBankList) = Unit

    override fun showAddResult(data: FavoriteAddResponseModel) = Unit

    override fun showAddError(data: FavoriteAddResponseModel) = Unit

    override fun showDeleteResult(data: FavoriteDeleteResponseModel) = Unit

    override fun showUpdateResult(data: FavoriteUpdateResponseModel) {
        // An empty result intent lets the caller see only that an update succeeded.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialogDefaults(tools, errorMessage)
    }

    override fun setLoading(loading: Boolean) {
        // Loading shows the shared progress dialog, and any false value dismisses whatever dialog
        // the tools hold.
        if (loading) tools.showLoading(this)
        else tools.dismissDialog()
    }

    private fun updateSaveButtonState() {
        binding.run {
            // Whitespace-only text counts as blank, so both fields need a visible character to
            // enable saving.
            val enabled = edtCustomerNumber.text.isBlank().not() && edtFavoriteName.text.isBlank().not()
            btnSaveFavorite.setButtonEnabled(enabled)
        }
    }

    companion object {
        /**
         * Zero is the same value as Activity.RESULT_CANCELED.
         */
        const val NO_RESULT_CODE = 0
    }
}

/*
 * Shows the confirmation screen after a payment or transfer, filled from whichever result the
 * caller put in the intent. initViews reads the extras and may fill the shared views from up to
 * three sources: a virtual-account or top-up result under "result_json", a biller payment under
 * "result" with "typeTrx", and a credit card payment under "result" alone. An optional
 * SuccessScreenModel then replaces the titles. Each source also sets customerId and
 * transactionType, and can mark the favorite button as already saved. initListeners wires
 * navigation home, the receipt screen for the same source, and the favorite sheet, whose outcome
 * comes back through the FavoriteListener callbacks.
 */
package com.elvera.mbanking.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.alnonor.AlnoNorActivity
import kotlin.jvm.internal.Ref
import com.elvera.mbanking.databinding.SuccessPaymentBinding
import app.billing.model.FavoriteResponseResult
import bill.payment.model.FavoriteListWithBillMenu
import favorites.callback.FavoriteListener
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteUpdateResponseModel
import app.feature.listener.RequestStatus
import app.transfer.inquiry.FavoriteListWithBankList
import app.format.disable
import app.format.hide
import app.format.setClickListener
import app.model.BaseResponse
import app.model.SuccessScreenModel
import app.model.VATransferItemModel
import app.model.VATransferResponse
import app.biller.model.BillerPaymentSubmitResponse
import app.biller.model.BillerPaymentSubmitResult
import m.i.a.w.payment.PaymentCCConfirmResponse
import app.favorite2.FavoriteContract
import app.ui.sheet.AddFavoriteSheet2
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.InfoBottomSheet
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.PaymentDetailToggleListener
import app.ui.listener.SuccessPaymentAnimator
import app.ui.listener.SuccessPaymentItemListener
import app.util3.AppHelper
import app.util3.DateFormats
import app.util3.DateFormatter
import app.util3.RealmHelper
import app.util.AppUtils
import app.util2.appendWibSuffix
import app.util2.replaceDelimitedPart
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util2.splitAndJoin
import app.util2.toUpperSnakeCase
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Receives favorite-save outcomes as a FavoriteListener, and most of those callbacks are left
 * empty here.
 */
class SuccessPaymentActivity : BaseViewBindingActivity<SuccessPaymentBinding>(), FavoriteListener {

    override fun createBinding(): SuccessPaymentBinding {
        return SuccessPaymentBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {

        intent.getStringExtra("MESSAGE")
        intent.getStringExtra("TOBANK")

        result = intent.getStringExtra("result")
        typeTrx = intent.getStringExtra("typeTrx")
        resultJson = intent.getStringExtra("result_json")
        phoneNumber = intent.getStringExtra("no_hp")
        nominal = intent.getStringExtra("nominal")
        // The match ignores case, so "yes" and "Yes" also mark the virtual account as coming from
        // a biller.
        isVAFromBiller = intent.getStringExtra("from_biller") != null && intent.getStringExtra("from_biller").equals("YES", true)

        if (resultJson != null) {
            // A null results field makes data null, so the views below get null or empty values
            // instead of failing.
            val responseModel: BaseResponse<*> = AppUtils.parseJson(resultJson!!, VATransferResponse::class.java)
            val data = responseModel.results as VATransferItemModel?
            customerId = data?.vaNo.orEmpty()

            val fee = data?.trxFee
            val price = nominal
            // The total is built only when both fee and nominal are present, e.g. "2500" and
            // "100000" give "102500". Both are added as decimal numbers, so "2500.00" is accepted
            // as well; the sum is kept whole, since formatRupiahPrefixed drops the '.'.
            val total = if (fee != null && price != null) {
                (fee.toBigDecimal() + price.toBigDecimal()).toBigInteger().toString()
            } else {
                ""
            }

            binding.apply {
                if (isVAFromBiller) {
                    // A goodsName equal to the university string selects its logo. Any other
                    // value, null included, gets the gold icon.
                    val image = when (data?.goodsName) {
                        getString(R.string.mnc_university) -> R.drawable.logo_mnc_univ
                        else -> R.drawable.icon_mnc_gold
                    }
                    imgSuccessLogo.setImageResource(image)
                    tvNominal.text = AppHelper.formatRupiahPrefixed(total)

                    // Without the service-type extra, transactionType becomes the empty string.
                    val serviceType = intent.getStringExtra("extra_mnc_service_type")?.toUpperSnakeCase().orEmpty()
                    transactionType = serviceType
                } else {
                    imgSuccessLogo.setImageResource(R.drawable.ic_tf_virtual)
                    tvNominal.text = AppHelper.formatRupiahPrefixed(nominal)

                    // isTransferFlow is set only on this non-biller branch, and the favorite
                    // tooltip later depends on it.
                    isTransferFlow = true
                    transactionType = data?.trxType.orEmpty()
                }

                // A null trxType leaves the label empty, because the chain short-circuits.
                tvTrxType.text = data?.trxType
                    ?.splitAndJoin()?.replaceDelimitedPart(" ", start = 1) { it.uppercase() }

                try {
                    tvName.text = data?.billingName
                        ?.splitAndJoin()?.replaceDelimitedPart(" ", start = 4) { it.lowercase() }
                } catch (_: Exception) {
                }

                try {
                    // The account line prefers the phone number over the VA number. For example,
                    // goodsName "Gold" with phone "0812" shows "Gold - 0812". With no goodsName
                    // and no phone, it shows the bare vaNo.
                    tvAccNumber.text = if (!data?.goodsName.isNullOrEmpty()) {
                        if (!phoneNumber.isNullOrEmpty()) {
                            "${data?.goodsName} - $phoneNumber"
                        } else {
                            "${data?.goodsName} - ${data?.vaNo}"
                        }
                    } else {
                        if (!phoneNumber.isNullOrEmpty()) {
                            phoneNumber
                        } else {
                            data?.vaNo
                        }
                    }
                } catch (_: Exception) {
                }

                tvTrxDate.text = DateFormatter.formatDate(data?.trxDate, DateFormats.RECEIPT_DEPOSIT_AFTER_DATE_FORMAT_2, DateFormats.TRANSFER_DATE_BEFORE_FORMAT)
                tvTrxTime.text = DateFormatter.formatDate(data?.trxTime, DateFormats.TRANSFER_TIME_AFTER_FORMAT, DateFormats.TRANSFER_TIME_BEFORE_FORMAT).appendWibSuffix()
                tvTrxId.text = data?.referenceNo
                tvAdminFee.text = AppHelper.formatRupiahPrefixed(data?.trxFee)

                // isFavorite
                if (data?.favorite == true) {
                    // The server's favorite flag locks the favorite button before the user can tap
                    // it.
                    showSavedAsFavorite()
                }
            }
        }

        // The biller and credit card branches depend only on "result" and "typeTrx". They run
        // after the VA block, so when both kinds of extras are present they overwrite the views,
        // customerId and transactionType that the VA block set.
        if (result != null && !typeTrx.isNullOrEmpty()) {
            val responseModel: BaseResponse<*> = AppUtils.parseJson(result!!, BillerPaymentSubmitResponse::class.java)

            binding.apply {
                // The name row always reads as a top-up for this source, and the customer name
                // moves to the account row.
                tvName.text = getString(R.string.top_up)
                val paymentSubmitResult = responseModel.results as BillerPaymentSubmitResult?
                tvAccNumber.text = paymentSubmitResult?.customerName
                imgSuccessLogo.setImageResource(R.drawable.ic_motion_pay_success)

                tvNominal.text = AppHelper.formatRupiahPrefixed(paymentSubmitResult?.totalAmount)
                tvTrxDate.text = DateFormatter.formatDate(paymentSubmitResult?.date, DateFormats.TRANSFER_DATE_AFTER_FORMAT, DateFormats.TRANSFER_DATE_BEFORE_FORMAT)
                tvTrxTime.text = DateFormatter.formatDate(paymentSubmitResult?.time, DateFormats.TRANSFER_TIME_AFTER_FORMAT, DateFormats.TRANSFER_TIME_BEFORE_FORMAT).appendWibSuffix()
                tvTrxType.text = paymentSubmitResult?.productTitle
                tvAdminFee.text = AppHelper.formatRupiahPrefixed(paymentSubmitResult?.administration)
                tvTrxId.text = paymentSubmitResult?.transactionId

                customerId = paymentSubmitResult?.customerId.orEmpty()
                // categoryType becomes the favorite's transaction type here, while the credit card
                // branch uses a fixed code instead.
                transactionType = paymentSubmitResult?.categoryType.orEmpty()

                if (paymentSubmitResult?.isFavorite == true) {
                    showSavedAsFavorite()
                }
            }

        } else if (result != null && typeTrx == null) {
            // Without a transaction type the result is a credit card payment

            val responseModel = AppUtils.parseJson(result!!, PaymentCCConfirmResponse::class.java)
            binding.apply {
                val data = responseModel.results

                tvName.text = getString(R.string.mnc_cc) + " - " + data.beneficiaryName
                tvAccNumber.text = data.beneficiaryAccNo
                tvNominal.text = AppHelper.formatRupiahPrefixed(data.trxAmount)
                tvTrxDate.text = DateFormatter.formatDate(data.trxDate, DateFormats.TRANSFER_DATE_AFTER_FORMAT, DateFormats.TRANSFER_DATE_BEFORE_FORMAT)
                tvTrxTime.text = DateFormatter.formatDate(data.trxTime, DateFormats.TRANSFER_TIME_AFTER_FORMAT, DateFormats.TRANSFER_TIME_BEFORE_FORMAT).appendWibSuffix()
                tvTrxType.text = data.trxType
                tvTrxId.text = data.trxNo
                tvAdminFee.text = AppHelper.formatRupiahPrefixed(data.trxFee)
                imgSuccessLogo.setImageResource(R.drawable.ic_success_cc_mnc)

                customerId = data.beneficiaryAccNo.orEmpty()
                // The transaction type is hard-coded instead of read from the response.
                transactionType = "PAYMENTCC"

                if (data.isFavorite == true) {
                    showSavedAsFavorite()
                }
            }
        }

        // API 33 and later use the typed getParcelableExtra overload. Older versions read an
        // untyped Parcelable, and the safe cast turns any other type into null.
        val successModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_SUCCESS_MODEL, SuccessScreenModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(EXTRA_SUCCESS_MODEL) as? SuccessScreenModel
            }

        if (successModel != null) {
            binding.apply {
                tvSuccessTitle.text = successModel.successTitle
                tvSuccessBody.text = successModel.successBody
                tvSuccessNominalTitle.text = successModel.nominalTitle
                // Without a product title, both the row and its divider are hidden instead of
                // showing an empty value.
                successModel.productNameTitle?.let {
                    tvProductName.text = it
                } ?: run {
                    llProductName.hide()
                    dividerProductName.hide()

                }
            }
        }

        binding.apply {
            // Zero resources switch off the window transition, so only the Lottie transition
            // plays.
            overridePendingTransition(0, 0)
            lottieSuccessTransition.setAnimation(R.raw.transition_yellow)
            lottieSuccessTransition.playAnimation()
            // The animator gets the binding, because this inside apply is the binding, and runs
            // 1500 ms after the transition starts.
            lottieSuccessTransition.postDelayed(SuccessPaymentAnimator(this),1500L)
        }
    }

    override fun initListeners() {
        // A mutable boolean holder starts as false. It is passed by reference, so the toggle
        // listener keeps its state across clicks.
        val isFavorite = Ref.BooleanRef()

        binding.apply {
            tvTrxDetailTitle.setOnClickListener(
                PaymentDetailToggleListener(
                    isFavorite,
                    this@SuccessPaymentActivity,
                )
            )

            imgClose.setClickListener {
                startActivity(Intent(this@SuccessPaymentActivity, HomeActivity::class.java))
                // finishAffinity clears this screen and the payment flow beneath it, so Back from
                // HomeActivity cannot return to the receipt.
                finishAffinity()
            }
            btnViewReceipt.setClickListener {
                // These checks repeat the branch conditions in initViews, so each receipt screen
                // gets the same extras that filled this screen.
                if (result != null && !typeTrx.isNullOrEmpty()) {
                    Intent(this@SuccessPaymentActivity, AlnoNorActivity::class.java).apply {
                        putExtra("result", result)
                        putExtra("typeTrx", typeTrx)
                        startActivity(this)
                    }
                } else if (result != null && typeTrx == null) {
                    Intent(this@SuccessPaymentActivity, ReceiptPaymentCCActivity::class.java).apply {
                        putExtra("result", result)
                        startActivity(this)
                    }
                }

                // This check is independent of the two above, so a VA or top-up result opens its
                // own detail screen with the amount and phone extras passed along.
                if (resultJson != null) {
                    Intent(this@SuccessPaymentActivity, TopupDetailActivity::class.java).apply {
                        putExtra("result_json", resultJson)
                        putExtra("nominal", nominal)
                        putExtra("no_hp", phoneNumber)
                        startActivity(this)
                    }
                }
            }

            tvFavorite.setClickListener(isConsumed = true) {
                // The transfer tooltip appears only for the non-biller virtual-account branch.
                // Biller, credit card and model-only screens get the top-up text.
                val bottomSheetDialog = InfoBottomSheet.newInstance(
                    getString(R.string.save_favorite),
                    getString(if (!isVAFromBiller && isTransferFlow) R.string.save_as_favorite_tooltip_transfer else R.string.save_as_favorite_tooltip_topup)
                )

                bottomSheetDialog.show(supportFragmentManager)
            }

            btnFavorite.setClickListener {
                // The button continues only when it reads as checked. It is then reset to
                // unchecked, so it becomes checked again only through showSavedAsFavorite after a
                // successful save.
                if (!btnFavorite.isChecked) return@setClickListener
                btnFavorite.isChecked = false

                // The sheet receives the activity through SuccessPaymentItemListener, so the save
                // result comes back to the callbacks below.
                AddFavoriteSheet2("", SuccessPaymentItemListener(this@SuccessPaymentActivity)).show(supportFragmentManager)
            }
        }
    }

    override fun onBackPressCallback() {
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(tools, e)
    }

    /**
     * A FAVFULL status shows the favorite-specific error image. Every other status uses the
     * default dialog.
     */
    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        when (requestType) {
            RequestStatus.FAVFULL -> {
                showMessageDialogDefaults(tools, errorMessage, errorImage = R.drawable.ic_favorit_negative_case)
            }

            else -> {
                showMessageDialogDefaults(tools, errorMessage)
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // One shared loader from tools is shown or dismissed, so calls are expected to come in
        // on/off pairs.
        if (isLoading) tools.showLoading(this) else tools.dismissDialog()
    }

    override fun sendAddRequest(data: FavoriteListWithBankList) {
        // Not used here
    }

    override fun showAddError(data: FavoriteAddResponseModel) {
        // Not used here
    }

    /**
     * The button is marked as saved only when the user closes the confirmation sheet, not when the
     * response arrives.
     */
    override fun showAddResult(data: FavoriteAddResponseModel) {
        GlobalErrorSheet(
            titleError = getString(R.string.berhasil_disimpan),
            detail = getString(R.string.save_favorite_sub_title),
            textButton = getString(R.string.ok),
            iconRes = R.drawable.ic_checklist_green_new, listener = object : GlobalErrorSheet.CloseListener {
                override fun onClose() {
                    showSavedAsFavorite()
                }
            }
        ).apply { show(supportFragmentManager, tag) }
    }

    override fun showUpdateResult(data: FavoriteUpdateResponseModel) {
        // Not used here
    }

    override fun showDeleteResult(data: FavoriteDeleteResponseModel) {
        // Not used here
    }

    override fun showFavoriteList(data: FavoriteResponseResult) {
        // Not used here
    }

    override fun showBenefList(data: FavoriteListWithBillMenu) {
        // Not used here
    }

    /**
     * Koin resolves the presenter lazily on first access and passes this activity as its
     * constructor parameter.
     */
    val favoritePresenter: FavoriteContract by inject { parametersOf(this) }

    val realmHelper: RealmHelper by inject()

    /**
     * These hold the raw intent extras from initViews, so the receipt button can forward them
     * unchanged.
     */
    var result: String? = null
    var typeTrx: String? = null
    var resultJson: String? = null
    var phoneNumber: String? = null
    var nominal: String? = null
    var isVAFromBiller: Boolean = false
    var isTransferFlow: Boolean = false

    /**
     * Both start empty and are filled by whichever result branch runs. A screen built only from a
     * SuccessScreenModel leaves them empty.
     */
    var customerId: String = ""
    var transactionType: String = ""

    /**
     * Disabling the button after checking it stops a second save of the same favorite.
     */
    fun showSavedAsFavorite() {
        binding.apply {
            btnFavorite.isChecked = true
            tvFavorite.text = getString(R.string.saved_as_favorite)
            btnFavorite.disable()
        }
    }

    companion object {
        const val EXTRA_SUCCESS_MODEL = "extra_success_model"

        /**
         * Only the model is put in the intent, so initViews skips every result branch and shows
         * the model's titles with the animation.
         */
        fun createIntent(context: Context, successScreenModel: SuccessScreenModel): Intent {
            val intent = Intent(context, SuccessPaymentActivity::class.java)
            intent.putExtra(EXTRA_SUCCESS_MODEL, successScreenModel)
            return intent
        }
    }
}

/*
 * Shows the receipt of a debit card request, built from a DebitRequestReceiptModel carried in the
 * launching Intent, and sends the user back according to where the screen was opened from.
 * createIntent packs the model and a history flag under two string keys that initViews reads back.
 * initViews fills the views and stores the flag in fromHistory. onResume and onBackPressCallback
 * both read fromHistory, and the OK and back buttons wired in initListeners both lead to
 * onBackPressCallback.
 */
package com.elvera.mbanking.mvvm.presentation.debit.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.callbacks.CardType
import app.ui.callbacks.CardUtils
import com.elvera.mbanking.databinding.DebitRequestReceiptBinding
import app.format.formatCurrency
import app.format.setClickListener
import app.format.setVisible
import app.debit.model.DebitRequestReceiptModel
import app.debit.card.listeners.ReceiptShareFlagHandler
import app.util3.DateFormats
import app.util3.logException
import app.util2.parseAmountToLong
import app.util2.showShareSheet
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import java.text.ParseException
import java.text.SimpleDateFormat

class DebitRequestReceiptActivity : BaseViewBindingActivity<ViewBinding>() {

    /**
     * Stays false until initViews reads the extra, so a missing extra takes the return-to-home
     * path.
     */
    var fromHistory = false

    companion object {
        /**
         * The keys here must match those read in initViews, and the model travels as a Parcelable,
         * since initViews reads it with getParcelableExtra.
         */
        fun createIntent(context: Context, debitReceiptModel : DebitRequestReceiptModel, fromHistory: Boolean): Intent {

            return Intent(context, DebitRequestReceiptActivity::class.java).apply {
                putExtra("extra_debit_receipt_model", debitReceiptModel)
                putExtra("extra_flag_from_history", fromHistory)
            }
        }
    }

    override fun createBinding(): ViewBinding =
        DebitRequestReceiptBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        fromHistory = intent.getBooleanExtra("extra_flag_from_history", false)
        val binding = binding as DebitRequestReceiptBinding

        // The typed getParcelableExtra overload exists only from API 33 on
        val debitReceiptModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_debit_receipt_model", DebitRequestReceiptModel::class.java)
        } else {
            // The safe cast gives null for a missing or wrongly typed extra, so nothing is filled
            // in.
            intent.getParcelableExtra<Parcelable>("extra_debit_receipt_model") as? DebitRequestReceiptModel
        }
        // With a null model the views keep whatever the layout set.
        debitReceiptModel?.let { data->
            binding.tvStatus.apply {
                // Only status "00" counts as success, and any other value, null included, shows
                // the failed text in red.
                if (data.status == "00") {
                    text = context.resources.getString(R.string.receipt_berhasil)
                    setTextColor(ContextCompat.getColor(context, R.color.new_status_green))
                } else {
                    text = context.resources.getString(R.string.failed)
                    setTextColor(ContextCompat.getColor(context, R.color.colorRed3))
                }
            }

            val trxDate = data.trxDate
            val dateFormatFrom = DateFormats.DEPOSIT_DETAIL_BEFORE_FORMAT
            // A null or empty date shows blank, and a date that fails to parse shows the raw
            // string after the exception is logged. A parsed date is rewritten as day, full month
            // name and four-digit year in the default locale.
            binding.tvTrxDate.text = try {
                if (!trxDate.isNullOrEmpty()) {
                    val date = SimpleDateFormat(dateFormatFrom).parse(trxDate)
                    val format = SimpleDateFormat("dd MMMM yyyy")
                    date?.let { format.format(it) }.toString()
                } else {
                    ""
                }
            } catch (e: ParseException) {
                logException(e)
                trxDate.toString()
            }

            val trxTime = data.trxTime
            val timeFormatTo = DateFormats.TRANSFER_TIME_AFTER_FORMAT
            val timeFormatFrom = DateFormats.TRANSFER_TIME_BEFORE_FORMAT
            // Follows the same pattern as the date: blank on empty, raw text on a parse error,
            // otherwise reformatted between the two transfer time formats.
            binding.tvTrxTime.text = try {
                if (!trxTime.isNullOrEmpty()) {
                    val date = SimpleDateFormat(timeFormatFrom).parse(trxTime)
                    val format = SimpleDateFormat(timeFormatTo)
                    date?.let { format.format(it) }.toString()
                } else {
                    ""
                }
            } catch (e: ParseException) {
                logException(e)
                trxTime.toString()
            }

            binding.tvRequestCardType.text = CardUtils.getCardTypeLabel(this, data.cardType)
            // A null fee yields null text, and any other fee is parsed to a Long before currency
            // formatting.
            binding.tvRequestCardFee.text =
                data.costCard?.let { parseAmountToLong(it).formatCurrency() }
            binding.tvProvince.text = data.province
            binding.tvCity.text = data.city
            binding.tvDistrict.text = data.district
            binding.tvSubDistrict.text = data.subDistrict
            binding.tvPostalCode.text = data.postalCode
            binding.tvTrxId.text = data.trxId
            // The two values are joined with a slash, but both labels are hidden unless rt and rw
            // are both non-empty.
            binding.tvRtRw.text = "${data.rt}/${data.rw}"

            binding.titleRTRW.setVisible(!data.rt.isNullOrEmpty() && !data.rw.isNullOrEmpty())
            binding.tvRtRw.setVisible(!data.rt.isNullOrEmpty() && !data.rw.isNullOrEmpty())
            
            val cardType = CardUtils.parseCardType(data.cardType)
            val addressLegacy = data.address

            // A digital card has no delivery, so the address block is hidden and a dash replaces
            // the address.
            binding.llAddressDetail.setVisible(cardType != CardType.DIGITAL)
            binding.tvCardDeliveryAddress.text = if (cardType == CardType.DIGITAL) {getString(R.string.dash) } else {addressLegacy}
        }
    }

    /**
     * When opened from history the screen simply closes. Otherwise CLEAR_TOP with SINGLE_TOP
     * brings an existing HomeActivity in the task to the front, removing the activities above it,
     * and reuses that instance rather than creating a new one.
     */
    override fun onBackPressCallback() {
        if (fromHistory) {
            finish()
        } else {
            val intent = Intent(this, HomeActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            }
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Exactly one of the OK button and the back arrow is visible, chosen by the same flag.
        with(binding as DebitRequestReceiptBinding) {
            btnOk.setVisible(!fromHistory)
            imgBack.setVisible(fromHistory)
        }
    }

    override fun initListeners() {
        val binding = binding as DebitRequestReceiptBinding
        binding.apply {
            /* ================= BUTTON ================= */
            btnOk.setClickListener {
                onBackPressCallback()
            }
            imgBack.setClickListener {
                onBackPressCallback()
            }
            // The share handler gets the binding and this activity to build what is shared.
            imgShare.setClickListener {
                showShareSheet(
                    this@DebitRequestReceiptActivity,
                    ReceiptShareFlagHandler(binding, this@DebitRequestReceiptActivity)
                )
            }
        }
    }
}

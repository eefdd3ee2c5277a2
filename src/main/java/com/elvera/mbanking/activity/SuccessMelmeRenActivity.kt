/*
 * Shows the result screen after a scheduled or recurring transfer is created, reading a JSON
 * transfer record and a destination bank name from the launching Intent. initViews parses the
 * record into MelmeRenResponse, then fills in the transfer type, fee, amount, dates and an info
 * sentence chosen by trxCategory. It starts the success animation whether or not the record was
 * present. initListeners wires the detail toggle and the exits: the close icon and back press both
 * clear the task back to HomeActivity, while the list button opens the scheduled list on top.
 */
package com.elvera.mbanking.activity

import android.content.Intent
import android.os.Bundle
import app.util2.appendWibSuffix
import app.util2.joinWords
import app.util2.splitWords
import app.data.json.parser.parseAs
import com.elvera.mbanking.databinding.SuccessMelmeRenBinding as SuccessScheduledTransferBinding
import app.model.MelmeRenResponse
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.ExpandToggleListener
import app.ui.listener.SuccessTransitionRunnable
import app.util3.AppHelper
import app.util3.DateFormats
import app.util3.DateFormatter
import app.format.hide
import app.format.setClickListener
import app.format.show
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.melmeren.MelmeRenListActivity

/**
 * Menampilkan halaman sukses setelah transfer berjadwal berhasil dibuat.
 *
 * Menerima data konfirmasi via Intent extras dan menampilkan animasi
 * sukses serta detail transfer yang telah dijadwalkan.
 */
class SuccessMelmeRenActivity :
    BaseViewBindingActivity<SuccessScheduledTransferBinding>() {

    /**
     * NO_FLAGS is 0, passed as both the enter and exit animation resource to
     * overridePendingTransition, which means no window transition animation.
     */
    companion object {
        const val NO_FLAGS = 0
    }

    override fun createBinding() =
        SuccessScheduledTransferBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // Read before parsing because it is used only inside the info sentences; it may be null
        // when the extra was not supplied.
        val bankName = intent.getStringExtra("extra_to_bank")

        // If the record extra is absent, the whole detail block is skipped and the views keep
        // their layout values, yet the animation below still plays.
        intent.getStringExtra("extra_scheduled_transfer")?.let { extra ->
            val model = extra.parseAs(MelmeRenResponse::class.java)

            binding.apply {
                // Set icon and transfer type
                if (model.trxType == "TRANSFER ON US") {
                    imgSuccessLogo.setImageResource(R.drawable.motion_logo)
                    tvTrxType.text = model.trxType.splitWords().joinWords(" ", 1) { it.lowercase() }
                    llAdminFee.hide()
                    dividerAdminFee.hide()
                } else {
                    imgSuccessLogo.setImageResource(R.drawable.ic_tf_off_us)
                    // Any off-us type not listed here, including an unexpected value, falls to the
                    // generic interbank label.
                    tvTrxType.text = getString(
                        when (model.trxType) {
                            "TRANSFER REALTIME" -> R.string.transfer_realtime
                            "TRANSFER RTGS" -> R.string.transfer_RTGS
                            "TRANSFER SKN" -> R.string.transfer_SKN
                            else -> R.string.transfer_antar_bank
                        }
                    )
                    tvAdminFee.text = AppHelper.formatRupiahPrefixed(model.trxFee)
                    llAdminFee.show()
                    dividerAdminFee.show()
                }

                // Set transfer label with beneficiary name
                try {
                    // Any exception while building the name label is swallowed, leaving tvName
                    // with its previous text.
                    tvName.text =
                        "${getString(R.string.transfer).uppercase()} - " +
                                model.beneficiaryName.splitWords().joinWords(" ", 4) { it.lowercase() }
                } catch (e: Exception) {
                }

                // Set transaction details
                tvAccNumber.text = model.beneficiaryAccNo
                tvNominal.text = AppHelper.formatRupiahPrefixed(model.trxAmount)
                tvTrxDate.text = DateFormatter.formatDate(
                    model.trxDate,
                    DateFormats.TRANSFER_DATE_AFTER_FORMAT,
                    DateFormats.TRANSFER_DATE_BEFORE_FORMAT
                )
                // The time is reformatted from the server pattern to the display pattern and then
                // given the WIB suffix.
                tvTrxTime.text = DateFormatter.formatDate(
                    model.trxTime,
                    DateFormats.TRANSFER_TIME_AFTER_FORMAT,
                    DateFormats.TRANSFER_TIME_BEFORE_FORMAT
                ).appendWibSuffix()
                tvTrxId.text = model.trxNo
                // Computed once so the SCHEDULED sentence can reuse the same formatted end date
                // shown in tvNextTransfer.
                val endDateText = DateFormatter.formatDate(
                    model.endDate,
                    DateFormats.TRANSFER_DATE_AFTER_FORMAT,
                    DateFormats.TRANSFER_DATE_BEFORE_FORMAT
                )
                tvNextTransfer.text = endDateText

                // Set next transfer date or transfer end date based on category
                if (model.trxCategory == "SCHEDULED") {
                    tvNextTransferTitle.text = getString(R.string.transfer_date)
                    tvScheduledMethod.text = getString(R.string.according_to_date)
                    try {
                        val beneficiaryName = model.beneficiaryName
                            .splitWords()
                            .joinWords(" ", 4) { it.lowercase() }
                        tvInfoMelmeRen.text =
                            getString(R.string.scheduled_transfer_info,
                                endDateText, beneficiaryName, bankName, model.beneficiaryAccNo)
                    } catch (e: Exception) {
                    }
                } else if (model.trxCategory == "RECURRING") {
                    tvNextTransferTitle.text = getString(R.string.transfer_end_date)
                    tvScheduledMethod.text = getString(R.string.recurring)

                    // The recurring sentence formats endDate with UNDIAN_AFTER_FORMAT, separately
                    // from endDateText shown in tvNextTransfer.
                    val recurringEndDateText =
                        DateFormatter.formatDate(
                            model.endDate,
                            DateFormats.UNDIAN_AFTER_FORMAT,
                            DateFormats.TRANSFER_DATE_BEFORE_FORMAT
                        )
                    // everyDate is zero-padded to two digits, so 5 becomes "05". Unlike the
                    // scheduled case, the beneficiary name is passed unformatted.
                    tvInfoMelmeRen.text =
                        getString(
                            R.string.recurring_transfer_info, String.format("%02d", model.everyDate),
                            recurringEndDateText, model.beneficiaryName, bankName,
                            model.beneficiaryAccNo
                        )
                }
            }
        }

        // Success animation flow
        binding.apply {
            overridePendingTransition(NO_FLAGS, NO_FLAGS)
            lottieSuccessTransition.setAnimation(R.raw.transition_yellow)
            lottieSuccessTransition.playAnimation()
            // The runnable receives the binding and runs 1500 ms after posting, on the animation
            // view's handler.
            lottieSuccessTransition.postDelayed(SuccessTransitionRunnable(this), 1500)
        }
    }

    /**
     * finishAffinity finishes this activity and those below it in the task, so back from
     * HomeActivity does not return to them.
     */
    override fun onBackPressCallback() {
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

    override fun initListeners() {
        // BooleanRef is a mutable holder that starts at false; passing the same instance lets the
        // listener keep the collapsed state between clicks.
        val collapseTrxDetail = kotlin.jvm.internal.Ref.BooleanRef()
        binding.tvTrxDetailTitle.setOnClickListener(
            ExpandToggleListener(collapseTrxDetail, binding)
        )
        binding.apply {
            imgClose.setClickListener {
                startActivity(Intent(this@SuccessMelmeRenActivity, HomeActivity::class.java))
                finishAffinity()
            }
            // This activity is not finished here, and the flag extra is passed for the list screen
            // to read.
            btnViewScheduledList.setClickListener {
                startActivity(
                    Intent(
                        this@SuccessMelmeRenActivity,
                        MelmeRenListActivity::class.java
                    )
                        .putExtra("backToDasboardTf", true)
                )
            }
        }
    }
}

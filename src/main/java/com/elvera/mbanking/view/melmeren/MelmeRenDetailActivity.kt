/*
 * Shows one scheduled or recurring transfer, passed in as JSON in the intent extra, and lets the
 * user delete it or change its schedule. initViews decodes the extra into scheduleData and fills
 * the views. initListeners then builds a MelmeRenExistModel from the end-date and every-date text
 * those views already show, so it relies on initViews having run first. Delete and update results
 * come back through MelmeRenDetailView; showDetail and showCancelResult both set RESULT_OK and
 * finish. scheduleApi is created with this activity as a parameter, paused in onStop and cleared
 * in onDestroy.
 */
package com.elvera.mbanking.view.melmeren

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.elvera.mbanking.R
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.ScheduleSheet
import app.billing.model.ScheduleCreateTransferResult
import com.elvera.mbanking.databinding.ActivityMelmeRenDetailBinding
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.model.AccountDetail
import m.i.a.w.schedule.DeleteScheduleTransferListResp
import m.i.a.w.schedule.ScheduleTransferListResp
import m.i.a.w.schedule.ScheduleTransferResult
import m.i.a.w.schedule.ScheduleType
import m.i.a.w.schedule.MelmeRenExistModel
import m.i.a.w.schedule.UpdateScheduleTransferListResp
import app.presenter.pin.ScheduleApi
import app.melmeren.view.DeleteScheduleClickListener
import app.melmeren.view.MelmeRenDetailCallback
import app.melmeren.view.MelmeRenDetailView
import app.util3.AppHelper
import app.util3.DateFormats as Formatter
import app.util3.RealmHelper
import app.feature.listener.RequestStatus
import app.util2.groupWithSpaces
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MelmeRenDetailActivity : BaseViewBindingActivity<ActivityMelmeRenDetailBinding>(), MelmeRenDetailView {
    val scheduleApi: ScheduleApi by inject { parametersOf(this) }
    val realmHelper: RealmHelper by inject()

    var scheduleId: String? = null
    var scheduleData: ScheduleTransferResult? = null

    override fun createBinding() = ActivityMelmeRenDetailBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // Gson returns null for a missing extra, so the guard below leaves every view with its
        // layout defaults and scheduleId stays null.
        scheduleData = Gson().fromJson(intent.getStringExtra("extra_schedule_data"), ScheduleTransferResult::class.java)
        if (scheduleData != null) {
            scheduleId = scheduleData?.scheduleId
            binding.tvName.text = scheduleData?.beneficiaryName?.uppercase()

            val beneficiaryBankInfo = scheduleData?.beneficiaryBank
            val beneficiaryAccountNumber = scheduleData?.beneficiaryAccNo?.groupWithSpaces()

            // Kotlin string templates print a null part as the text "null", so a missing bank or
            // account number shows up that way in this line.
            binding.tvBeneficiaryBank.text = "$beneficiaryBankInfo - $beneficiaryAccountNumber"

            val trxAmount = scheduleData?.trxAmount

            binding.tvTrfAmount.text = AppHelper.formatRupiahPrefixed(trxAmount)

            val trxType = scheduleData?.trxType
            binding.tvTrfMethod.text = trxType

            val trxFee = scheduleData?.trxFee
            // A null or empty fee hides the fee row and its divider, but the fee text is still set
            // to a formatted zero.
            if (trxFee.isNullOrEmpty()) {
                binding.llAdminFee.hide()
                binding.dividerAdminFee.hide()
                binding.tvAdminFee.text = AppHelper.formatRupiahPrefixed("0")
            } else {
                binding.llAdminFee.show()
                binding.dividerAdminFee.show()
                binding.tvAdminFee.text = AppHelper.formatRupiahPrefixed(trxFee)
            }
            binding.tvSourceAcc.text = scheduleData?.sourceAccNo?.groupWithSpaces()
            // Only the exact category RECURRING shows the every-date row and retitles the end date
            // with expired_on_date.
            if (scheduleData?.trxCategory == "RECURRING") {
                binding.llEveryDate.show()
                binding.dividerEveryDate.show()
                binding.tvEveryDate.text = scheduleData?.everyDate
                binding.tvTitleEndDate.text = getString(R.string.expired_on_date)
            } else {
                binding.llEveryDate.hide()
                binding.dividerEveryDate.hide()
            }
            // Converts the end date from the incoming format to the display format
            val endDate = scheduleData?.endDate
            val formatTo = Formatter.SCHEDULED_TRANSFER_AFTER_FORMAT
            val formatFrom = Formatter.SCHEDULED_TRANSFER_BEFORE_FORMAT
            // The end date is parsed with the BEFORE pattern and re-rendered with the AFTER
            // pattern. An empty or null date gives an empty label. A ParseException is logged, and
            // the raw string is shown unchanged.
            binding.tvEndDate.text = try {
                if (endDate?.isNotEmpty() == true) {
                    val date = SimpleDateFormat(formatFrom).parse(endDate)
                    val format = SimpleDateFormat(formatTo)
                    date?.let { format.format(it) }.toString()
                } else {
                    ""
                }
            } catch (e: ParseException) {
                AppHelper.logError(e)
                endDate.toString()
            }
            // Every category other than SCHEDULED, null included, gets the recurring label. This
            // is broader than the RECURRING check that controls the every-date row.
            binding.tvScheduleType.text = if (scheduleData?.trxCategory == "SCHEDULED") {
                getString(R.string.according_to_date)
            } else {
                getString(R.string.recurring)
            }
            // Matches the exact trxType text; a null or unrecognised type falls through to the
            // off-us icon.
            when (scheduleData?.trxType) {
                "TRANSFER PELVELIN" -> {
                    binding.imgTrxLogo.setImageResource(R.drawable.ic_bi_fast_confirmation)
                }
                "TRANSFER ON US" -> {
                    binding.imgTrxLogo.setImageResource(R.drawable.motion_logo)
                }
                else -> {
                    binding.imgTrxLogo.setImageResource(R.drawable.ic_tf_off_us)
                }
            }

        }

    }

    override fun initListeners() {
        binding.toolbarScheduleTrfDetail.setOnToolbarDrawableEndClick(DeleteScheduleClickListener(this))
        // Built once when the listeners are set up, from the displayed text rather than from
        // scheduleData. SCHEDULED passes the end-date label as transferDate; every other category
        // passes the every-date and end-date labels instead. Later changes to those views do not
        // reach this model.
        val scheduleDetailModel = MelmeRenExistModel(
            scheduleType = if (scheduleData?.trxCategory == "SCHEDULED") ScheduleType.ONE_TIME else ScheduleType.RECURRING,
            transferDate = if(scheduleData?.trxCategory == "SCHEDULED") binding.tvEndDate.text.toString() else null,
            everyDate = if(scheduleData?.trxCategory != "SCHEDULED") binding.tvEveryDate.text.toString() else null,
            endDate = if(scheduleData?.trxCategory != "SCHEDULED") binding.tvEndDate.text.toString() else null
        )
        binding.btnChangeScheduleType.setClickListener {
            // Each click opens a new sheet seeded with the same model; its result returns through
            // MelmeRenDetailCallback.
            ScheduleSheet(callback = MelmeRenDetailCallback(this), initialData = scheduleDetailModel)
                .show(supportFragmentManager)
        }

    }

    /**
     * Called after a delete succeeds; the response body is not read, and only RESULT_OK with an
     * empty intent goes back to the caller.
     */
    override fun showDetail(items: DeleteScheduleTransferListResp?) {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun hideLoading() {
        tools.dismissDialog()
    }

    override fun showLoading() {
        tools.showLoading(this)

    }

    override fun showDialog(
        message: String,
        requestType: RequestStatus?
    ) {
        // Every message uses the broken-heart image, whatever requestType is.
        showMessageDialog(tools, message, errorImage = R.drawable.ic_broken_heart)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the API's work when the activity is destroyed; onStop only pauses it.
        scheduleApi.clear()
    }

    override fun onStop() {
        super.onStop()
        scheduleApi.pause()
    }

    /**
     * A successful schedule change closes the screen the same way as a delete.
     */
    override fun showCancelResult(items: UpdateScheduleTransferListResp?) {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /** Read by the delete listeners (DeleteScheduleClickListener, DeleteScheduleConfirmListener). */
        const val DETAIL_CODE = 0
    }

    override fun showError(e: Throwable?) {
        // A null throwable is replaced by a plain Exception, so the dialog always receives a
        // non-null error.
        showErrorDialog(tools, e ?: Exception())
    }

    /**
     * These view callbacks have no work on this screen and return Unit.
     */
    override fun showSchedules(accountList: List<AccountDetail>?) = Unit

    override fun showConfirmation(items: ScheduleTransferListResp?) = Unit

    override fun showDeleteResult(item: ScheduleCreateTransferResult?) = Unit

}

/*
 * Hosts the set-schedule form. Its date, time, next and back views each get a listener class
 * constructed with this activity. Setup asks for calendar read and write permission when either is
 * missing. The activity closes if the answer to request code 111 still leaves one ungranted.
 * updateNextButton enables the next button only once a purpose text and a non-zero fund index are
 * set.
 */
package com.elvera.mbanking.view.onboarding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.elvera.mbanking.R
import app.ui.listener.BindingActivity
import app.ui.binding.LinearAppBarBinding
import app.ui.sheet.TimePickerSheet
import app.format.disable
import app.format.enable
import app.onboarding.AddCalendarEventClickListener
import app.onboarding.CloseScheduleClickListener
import app.onboarding.SchedulePickDateClick
import app.onboarding.SetScheduleTimeClickListener
import app.util2.applySavedLanguage
class SetScheduleActivity : BindingActivity<LinearAppBarBinding>() {
    @JvmField var purposeText = ""
    @JvmField var fundIndex = 0
    @JvmField var purposeIndex = 0
    @JvmField var otherCount = 0
    @JvmField var isDataValid: Boolean? = null
    var timePickerSheet: TimePickerSheet? = null

    /**
     * Checks the twelve required views in a fixed order, with missingId holding the one being
     * looked up, so the exception reports the first absent view; the root must be a LinearLayout
     * for the cast.
     */
    override fun createBinding(): LinearAppBarBinding {
        val view = layoutInflater.inflate(R.layout.activity_set_schedule, null, false)
        var missingId = R.id.appBar
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
        if (appBar != null) {
            missingId = R.id.btn_next
            val btnNext = view.findViewById<Button>(R.id.btn_next)
            if (btnNext != null) {
                missingId = R.id.et_purpose_other
                val etPurposeOther = view.findViewById<EditText>(R.id.et_purpose_other)
                if (etPurposeOther != null) {
                    missingId = R.id.et_source_of_fund_other
                    val etSourceOfFundOther = view.findViewById<EditText>(R.id.et_source_of_fund_other)
                    if (etSourceOfFundOther != null) {
                        missingId = R.id.imgBack
                        val imgBack = view.findViewById<ImageView>(R.id.imgBack)
                        if (imgBack != null) {
                            missingId = R.id.rl_purpose_other
                            val rlPurposeOther = view.findViewById<RelativeLayout>(R.id.rl_purpose_other)
                            if (rlPurposeOther != null) {
                                missingId = R.id.rl_source_of_fund_other
                                val rlSourceOfFundOther = view.findViewById<RelativeLayout>(R.id.rl_source_of_fund_other)
                                if (rlSourceOfFundOther != null) {
                                    missingId = R.id.tv_date
                                    val tvDate = view.findViewById<TextView>(R.id.tv_date)
                                    if (tvDate != null) {
                                        missingId = R.id.tv_purpose_other_counter
                                        val tvPurposeOtherCounter = view.findViewById<TextView>(R.id.tv_purpose_other_counter)
                                        if (tvPurposeOtherCounter != null) {
                                            missingId = R.id.tv_source_of_fund_other_counter
                                            val tvSourceOfFundOtherCounter = view.findViewById<TextView>(R.id.tv_source_of_fund_other_counter)
                                            if (tvSourceOfFundOtherCounter != null) {
                                                missingId = R.id.tv_time
                                                val tvTime = view.findViewById<TextView>(R.id.tv_time)
                                                if (tvTime != null) {
                                                    missingId = R.id.txtTitle
                                                    val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
                                                    if (txtTitle != null) {
                                                        return LinearAppBarBinding(view as LinearLayout, appBar,
                                                                btnNext, etPurposeOther, etSourceOfFundOther, imgBack,
                                                                rlPurposeOther, rlSourceOfFundOther, tvDate,
                                                                tvPurposeOtherCounter, tvSourceOfFundOtherCounter,
                                                                tvTime, txtTitle)
                                                    }
                                                }
                                            }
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
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setUpListeners() {
        binding.textView.setOnClickListener(SchedulePickDateClick(this))
        binding.secondTextView.setOnClickListener(SetScheduleTimeClickListener(this))
        binding.button.setOnClickListener(AddCalendarEventClickListener(this))
        binding.imageView.setOnClickListener(CloseScheduleClickListener(this))
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(applySavedLanguage(newBase))
    }

    /**
     * Ignores grantResults and rechecks the live permission state. For request 111, any permission
     * still missing closes the screen; e.g. read granted but write denied finishes it. Other
     * request codes do nothing here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            111 -> run {
                if (!hasCalendarPermissions()) {
                    finish()
                }
            }
        }

    }

    /**
     * Requests both calendar permissions together under code 111, only when at least one is
     * missing; the outcome arrives in onRequestPermissionsResult.
     */
    override fun setUpViews(bundle: Bundle?) {
        if (!hasCalendarPermissions()) {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 111)
        }
    }

    /**
     * Returns false at the first permission in REQUIRED_PERMISSIONS that is not granted, and true
     * only when all are granted, checked against baseContext.
     */
    fun hasCalendarPermissions(): Boolean {
        for (s in REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(baseContext, s) == PackageManager.PERMISSION_GRANTED) {
                continue
            } else {
                return false
            }
        }
        return true
    }

    /**
     * Enabled state and background change together. Example: a purpose entered with fundIndex 0
     * keeps the button disabled with the faded button_opacity background.
     */
    fun updateNextButton() {
        if (purposeText.isNotEmpty() && fundIndex != 0) {
            binding.button.enable()
            binding.button.setBackgroundResource(R.drawable.button)
        } else {
            binding.button.disable()
            binding.button.setBackgroundResource(R.drawable.button_opacity)
        }
    }

    companion object {
        /**
         * Read and write permissions are both required; the check and the request use this one
         * array.
         */
        @JvmField
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR)
    }
}

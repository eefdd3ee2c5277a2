/*
 * Runs the OTP step of a PIN reset. Setup starts a countdown, and submit is enabled only once the
 * OTP view holds six characters. Submit sends the typed OTP together with the pref stored under
 * "d54b". The presenter receives this activity as its view: showOtpSent opens
 * ResetPinInputNewPinActivity, and showError writes its message to that same pref key. The
 * presenter is built lazily with its own Realm, while the injected helper handles the pref reads
 * and writes; onDestroy disposes the presenter before base teardown.
 */
package com.elvera.mbanking.view.reset

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.OtpFormBinding
import app.format.disable
import app.format.enable
import app.format.setClickListener
import app.feature.listener.RequestStatus
import app.pin.input.listeners.OtpCheckTask
import app.pin.input.listeners.OtpCountDownTimer
import app.feature.forgot.ForgotPinOtpView
import app.forgot.pin.callbacks.ForgotPinOtpPresenter
import app.forgot.pin.callbacks.ForgotPinOtpPresenterImpl
import forgotpin.repository.ForgotPinOtpRepositoryImpl
import app.forgot.pin.request.ForgotPinInputOTPRequest
import app.util3.RealmHelper
import app.transfer.TransferOption
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.OTPView
import com.elvera.mbanking.utils.BaseLangguage
import java.util.Timer
import org.koin.android.ext.android.inject

class ResetPinInputOTPActivity : BaseViewBindingActivity<ViewBinding>(), ForgotPinOtpView {
    /**
     * Built on first access with this activity as its view, so presenter results arrive through
     * onError, onMessage, showLoading, showOtpSent and showError below.
     */
    private val presenter: ForgotPinOtpPresenter by lazy {
        ForgotPinOtpPresenterImpl(
            ForgotPinOtpRepositoryImpl(
                RealmHelper(
                    RealmHelper.openRealm(
                        BaseLangguage.appContext
                    )
                )
            ), this
        )
    }
    /**
     * Koin-injected and separate from the Realm the presenter opens; submit reads pref "d54b"
     * through it, and showError writes that pref.
     */
    private val helper by inject<RealmHelper>()

    override fun createBinding(): ViewBinding = OtpFormBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {

        (binding as OtpFormBinding).apply {
            OtpCountDownTimer(this@ResetPinInputOTPActivity).start()

        }
    }


    /**
     * Both failure callbacks close any open loading dialog before showing the default dialog, so
     * the spinner never stays over the message.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        tools.dismissDialog()
        showErrorDialogDefaults(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        tools.dismissDialog()
        showMessageDialogDefaults(tools, errorMessage)
    }

    override fun showLoading(showOrHide: Boolean) {
        if (showOrHide)
            tools.showLoading(this)
        else
            tools.dismissDialog()
    }

    override fun showOtpSent() {
        // The new PIN screen receives an empty "key_passcode" extra.
        startActivity(Intent(this@ResetPinInputOTPActivity, ResetPinInputNewPinActivity::class.java).apply {
            putExtra("key_passcode","")
        })
    }

    override fun initListeners() {


        (binding as OtpFormBinding).apply {
            imgBack.setClickListener {
                finish()
            }



            otpView.onOTPChangeListener = object : OTPView.OnOTPChangeListener {
                override fun onOTPChange(result: String) {
                    binding.apply {
                        // Exactly six characters enable submit; five or seven both disable it, so
                        // every edit re-checks the length.
                        if (result.length == 6) {
                            btnSubmit.enable()
                        } else {
                            btnSubmit.disable()
                        }
                    }
                }

            }
            // A missing "key_phone" extra becomes an empty string, which leaves thirdText
            // untouched.
            var sub: String = intent.getStringExtra("key_phone")?: ""
            if (sub.isNotEmpty()) {
                // Only numbers longer than four characters are shown, by their last four, e.g.
                // "08123456789" gives "6789"; a four-character value shows nothing.
                if (sub.isNotEmpty() && sub.length > 4 ) {
                    var lastFour: String = sub.substring(sub.length - 4, sub.length)
                    thirdText.text = lastFour
                }
            }
            txtReSend.setClickListener {
                // Resend acts only while the text colour equals colorBrownishOrange2, so the
                // colour serves as the enabled state.
                if (txtReSend.currentTextColor == ContextCompat.getColor(this@ResetPinInputOTPActivity,R.color.colorBrownishOrange2)) {//reSend OTP
                    otpView.setText("")
                    Timer().apply {
                        // Clears the typed OTP, then runs OtpCheckTask at once and every 100 ms on
                        // a new Timer, which is passed to the task along with the binding.
                        schedule(OtpCheckTask(this, this@ResetPinInputOTPActivity, binding as OtpFormBinding), 0, 100)
                    }
                    presenter.resendOtp()
                }
            }
            btnSubmit.setClickListener {

                // Pairs the value stored under "d54b" with the OTP currently in the view.
                presenter.submitOtp(
                    ForgotPinInputOTPRequest(
                        helper.getPref("d54b"),
                        otpView.getText()
                    )
                )
            }
        }
    }


    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun showError(message: String?) {
        // Stores the message under "d54b", the same key the next submit sends.
        helper.savePref(TransferOption("d54b",message))
    }
}

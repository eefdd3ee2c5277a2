/*
 * OTP entry step shared by the forgot-PIN and forgot-passcode flows, chosen by the Destination
 * passed in the intent. On submit, the typed code and the value stored under the "d54b" pref go
 * either to a registration check (PASSCODE) or to the forgot-PIN presenter (PIN). Both presenters
 * receive this activity, whose view overrides toggle dialogs, show errors or messages and open the
 * next screen. All collaborators are lazy, so nothing is built until a path first needs it.
 */
package com.elvera.mbanking.view.forgot

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.ui.listener.BindingActivity
import com.elvera.mbanking.databinding.OtpVerifyBinding
import app.format.disable
import app.format.enable
import app.format.setClickListener
import app.activation.callbacks.RegisterView
import app.feature.forgot.ForgotPinOtpView
import app.feature.forgot.OtpCountdownTimer
import app.forgot.pin.callbacks.ForgotPinOtpPresenter
import app.forgot.pin.callbacks.ForgotPinOtpPresenterImpl
import forgotpin.repository.ForgotPinOtpRepositoryImpl
import app.forgot.pin.request.ForgotPinInputOTPRequest
import app.feature.listener.RequestStatus
import app.register.Register02Request
import app.parse.feed.TransferRemoteApiImpl
import app.pin.PasswordPresenter
import app.pin.PasswordPresenterImpl
import app.transfer.TransferOption
import app.util3.RealmHelper
import com.elvera.mbanking.customview.OTPView
import com.elvera.mbanking.utils.BaseLangguage

class ForgotPinInputOTPActivity : BindingActivity<OtpVerifyBinding>(), RegisterView, ForgotPinOtpView {

    enum class Destination {
        PIN,
        PASSCODE
    }

    /**
     * Fetched from Koin on first use through PrefHelperProvider; SYNCHRONIZED ensures concurrent
     * first reads get the same instance.
     */
    private val prefHelper: Lazy<RealmHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED,
        PrefHelperProvider(this)
    );
    /**
     * Builds its own RealmHelper over a newly opened realm on the application context, and shares
     * it between the transfer API and the presenter.
     */
    private val passcodePresenter: Lazy<PasswordPresenter> = lazy {
        this.let {
            val storage = RealmHelper(
                RealmHelper.openRealm(it.applicationContext)
            );
            val api = TransferRemoteApiImpl(storage);
            PasswordPresenterImpl(this, api, storage);
        }
    };
    /**
     * Read once from the "key_destination" extra; if that extra is missing, casting null to
     * Destination throws on first access.
     */
    private val destination: Lazy<Destination> = lazy {
        intent.getSerializableExtra(
            "key_destination",
        ) as Destination;
    }
    /**
     * Same wiring for the PIN path, except that the realm is opened with BaseLangguage.appContext.
     * ResendClickListener also calls this presenter.
     */
    val pinPresenter: Lazy<ForgotPinOtpPresenter> = lazy {
        this.let {
            val storage = RealmHelper(
                RealmHelper.openRealm(BaseLangguage.appContext)
            );
            val repository = ForgotPinOtpRepositoryImpl(
                storage,
            );
            ForgotPinOtpPresenterImpl(
                repository,
                this,
            );
        }
    };

    /**
     * Despite its name, this shows no spinner: it closes the dialog and starts
     * ForgotPasscodeNewPasscodeActivity.
     */
    override fun showLoading() {
        this.tools.dismissDialog();
        startActivity(
            Intent(
                this,
                ForgotPasscodeNewPasscodeActivity::class.java,
            ),
        );
    }

    override fun showErrorDialog() {
    }

    /**
     * Closes any open dialog before passing the throwable to the shared error dialog; requestType
     * is ignored here, as it is in onMessage.
     */
    override fun onError(
        e: Throwable,
        requestType: RequestStatus,
    ) {
        tools.dismissDialog();
        showErrorDialogDefaults(
            this.tools,
            e,
        );
    }

    override fun onRegisterSuccess() {
    }

    override fun onMessage(
        errorMessage: String,
        requestType: RequestStatus,
    ) {
        tools.dismissDialog();
        showMessageDialogDefaults(
            this.tools,
            errorMessage,
        );
    }

    override fun hideLoading() {
    }

    override fun createBinding(): OtpVerifyBinding {
        return OtpVerifyBinding.inflate(
            layoutInflater,
        );
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        OtpCountdownTimer(
            this,
        ).start();
    }

    override fun setUpListeners() {

        binding.imgBack.setClickListener(
            action = { finish(); },
        );
        binding.otpView.onOTPChangeListener =
            object : OTPView.OnOTPChangeListener {
                // Called with the whole current text; submit is enabled only at exactly six
                // characters, so both five and seven leave it disabled.
                override fun onOTPChange(result: String) {
                    // The OTP code is complete at six digits.
                    if (result.length == 6) {
                        binding.btnSubmit.enable();
                    } else {
                        binding.btnSubmit.disable();
                    }
                }
            };
        // A missing "key_phone" extra becomes an empty string, which skips the masking below.
        val string = intent.getStringExtra(
            "key_phone",
        ) ?: "";
        // Shows only the last four digits of the phone number.
        if (string.length > 0 && string.length > 4) {
            // For "081234567890" this takes indices 8 to 12, giving "7890"; a value of four
            // characters or fewer leaves messageText unchanged.
            val str = string.substring(
                string.length - 4,
                string.length,
            );
            binding.messageText.text = str;
        }
        binding.txtReSend.setClickListener(
            action = ResendClickListener(
                binding,
                this,
            ),
        );
        binding.btnSubmit.setClickListener(
            action = {
                if (destination.value == Destination.PASSCODE) {
                    // Only the PASSCODE path opens the loading dialog here; both requests send the
                    // stored "d54b" value first and the typed code second.
                    tools.showLoading(
                        this,
                    );
                    passcodePresenter.value.checkRegistration(
                        Register02Request(
                            prefHelper.value.getPref(
                                "d54b",
                            ),
                            binding.otpView.text,
                        ),
                    );
                } else if (destination.value == Destination.PIN) {
                    pinPresenter.value.submitOtp(
                        ForgotPinInputOTPRequest(
                            prefHelper.value.getPref(
                                "d54b",
                            ),
                            binding.otpView.text,
                        ),
                    );
                }
            },
        );
    }

    /**
     * Opens the loading dialog for true and dismisses the tools dialog for false.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            tools.showLoading(this);
        } else {
            tools.dismissDialog();
        }
    }

    /**
     * Moves to ForgotPinInputNewPinActivity, marked as coming from PIN and carrying an empty
     * "key_passcode" extra.
     */
    override fun showOtpSent() {
        val intent = Intent(
            this,
            ForgotPinInputNewPinActivity::class.java,
        );
        intent.putExtra(
            "key_from",
            ForgotPinInputNewPinActivity.FROM.PIN,
        );
        intent.putExtra(
            "key_passcode",
            "",
        );
        startActivity(
            intent,
        );
    }

    override fun showError(content: String?) {
        // Despite its name, this stores content under the "d54b" pref, the key whose value the
        // submit click sends as the first field of both requests.
        prefHelper.value.savePref(
            TransferOption(
                "d54b",
                content,
            ),
        );
    }

    override fun onDestroy() {
        passcodePresenter.value.dispose();
        super.onDestroy();
    }

    companion object {

        /**
         * Lets code that holds only the activity reach its OtpVerifyBinding.
         */
        @JvmStatic
        fun getBinding(
            activity: ForgotPinInputOTPActivity,
        ): OtpVerifyBinding {
            return activity.binding;
        }
    }
}

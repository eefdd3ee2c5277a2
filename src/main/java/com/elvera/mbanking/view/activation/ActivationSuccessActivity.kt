/*
 * Plays a transition animation after activation, then lets the user trigger a login-style request
 * through DepositoPresenter. The action button rebuilds a password from stored values and calls
 * loadDeposito. The result arrives in showFavoriteList, which records whether the debit total is
 * zero and opens HomeActivity. All helpers are lazy, so the Realm is opened only on first use.
 */
package com.elvera.mbanking.view.activation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import app.activation.callbacks.ActivationSuccessAnimRunnable
import app.activation.callbacks.ActivationSuccessErrorRunnable
import app.activation.callbacks.ActivationSuccessFinishRunnable
import app.activation.callbacks.ActivationSuccessRetryRunnable
import app.favorite.view.FavoriteView
import app.feature.listener.RequestStatus
import app.login.handler.DepositoPresenter
import app.login.handler.DepositoPresenterImpl
import app.net.payment.PaymentServiceImpl
import io.realm.Realm
import com.elvera.mbanking.databinding.LottieHeaderBinding
import app.ui.callbacks.CryptoHelper
import app.ui.listener.BindingActivity
import app.util3.AppHelper
import app.util3.DebouncedClickListener
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.version.model.LoginRequest
import app.version.model.LoginResult
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity

class ActivationSuccessActivity : BindingActivity<LottieHeaderBinding>(), FavoriteView {

    private val cryptor: CryptoHelper by lazy {
        CryptoHelper()
    }
    private val session: AppHelper by lazy {
        AppHelper()
    }
    private val preferences: Realm by lazy {
        RealmHelper.openRealm(applicationContext)
    }
    private val helper: RealmHelper by lazy {
        RealmHelper(preferences)
    }
    /**
     * Gets its own RealmHelper over a separately opened Realm, independent of preferences.
     */
    private val presenter: DepositoPresenter by lazy {
        val realm = RealmHelper(RealmHelper.openRealm(applicationContext))
        val service = PaymentServiceImpl(realm)
        DepositoPresenterImpl(this, service, realm, this)
    }

    /**
     * Shared singleton where showFavoriteList records the debit-empty flag.
     */
    private val tracker: GlobalPrefs by lazy {
        GlobalPrefs.getInstance()
    }

    override fun showFavoriteList(response: LoginResult) {
        tools.dismissDialog()
        // A null results or a null accounttotaldebit counts as 0, since the elvis binds tighter
        // than ==. So null or a value converting to 0 takes the first branch and 5 takes the
        // second.
        if (response.results?.accounttotaldebit?.toInt() ?: 0 == 0) {
            tracker.setDebitEmpty(true, this)
            val intent = Intent(application, HomeActivity::class.java)
            // Only the zero-debit route adds the "flag_credit" extra.
            intent.putExtra("flag_credit", "flag_credit")
            AppHelper.copyNotificationExtras(this, intent)
            startActivity(intent)
            // Clears every activity below in the task, so back cannot return to the activation
            // screens.
            ActivityCompat.finishAffinity(this)
        } else {
            tracker.setDebitEmpty(false, this)
            val flow = Intent(this, HomeActivity::class.java)
            AppHelper.copyNotificationExtras(this, flow)
            startActivity(flow)
            ActivityCompat.finishAffinity(this)
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0;
    }

    override fun createBinding(): LottieHeaderBinding {
        return LottieHeaderBinding.inflate(layoutInflater)
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        // Disables the enter transition, so the Lottie animation is the only visible change.
        overridePendingTransition(0, 0)
        binding.footerLottieView.setAnimation(R.raw.transition_yellow)
        binding.footerLottieView.playAnimation()
        // Runs ActivationSuccessAnimRunnable 1500 ms after the animation starts.
        binding.footerLottieView.postDelayed(ActivationSuccessAnimRunnable(binding), 1500)
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        // Any error posts the finish runnable; the throwable and requestType are not used.
        runOnUiThread(ActivationSuccessFinishRunnable(this))
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        runOnUiThread(ActivationSuccessErrorRunnable(this, errorMessage, requestType))
    }

    override fun setUpListeners() {


        binding.actionButton.setOnClickListener(object : DebouncedClickListener() {
            // Debounced so that repeated taps do not send duplicate requests.
            override fun onSafeClick(v: View?) {

                val reverse = helper.getDecryptedPref("nomorhp")
                val reversed = reverse.reversed()

                val str = helper.getDecryptedPref("98bd")
                // Hashes the reversed phone number followed by the value stored under "98bd".
                val hash = cryptor.hashToHex(reversed + str)
                // The plain, unreversed phone number is passed to deriveHexKey together with the
                // hash.
                val kdf = cryptor.deriveHexKey(hash, helper.getDecryptedPref("nomorhp"))
                val noCard = helper.getDecryptedPref("6d24")
                val keyprefix = tools.randomPrefix()
                val keysuffix = tools.randomSuffix()
                // The derived key is wrapped between a random prefix and a random suffix.
                val pwd = keyprefix + kdf + keysuffix
                // Posted before the request, so the retry UI is shown while loadDeposito runs.
                runOnUiThread(ActivationSuccessRetryRunnable(this@ActivationSuccessActivity))
                presenter.loadDeposito(LoginRequest(noCard, pwd))
            }
        })

    }
}

/*
 * Lets the user switch the app between English and Indonesian on a screen with two choice rows.
 * The activity context is wrapped with the saved language, and on start the check marks reflect
 * whether that language is "en". A tap on either row refreshes the secure token in GlobalPrefs,
 * sets the new locale, redraws the labels from resources in that locale, moves the check mark and
 * runs LanguageRefreshTask. The Realm-backed secPref is built lazily from preferences, so Realm
 * opens only on the first tap.
 */
package com.elvera.mbanking.view.changeLanguage

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.elvera.mbanking.R
import app.changelanguage.tasks.LanguageRefreshTask
import app.format.setClickListener
import com.elvera.mbanking.databinding.HeaderIconsBinding
import app.ui.listener.BaseViewBindingActivity
import app.util2.applySavedLanguage
import app.util2.getSavedLanguage
import app.util2.setAppLocale
import app.util3.GlobalPrefs
import app.util3.RealmHelper

class ChangeLanguageActivity : BaseViewBindingActivity<HeaderIconsBinding>() {

    private val globals by lazy {
        GlobalPrefs.getInstance()
    }

    /**
     * Depends on preferences below; both are lazy, so the declaration order does not matter and
     * the Realm is opened on first use.
     */
    private val secPref by lazy {
        RealmHelper(preferences)
    }

    private val preferences by lazy {
        RealmHelper.openRealm(applicationContext)
    }

    companion object {
        const val NO_OFFSET = 0
    }

    override fun createBinding(): HeaderIconsBinding =
        HeaderIconsBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        binding.apply {
            // Any saved value other than "en", including none, marks Indonesian as the current
            // choice.
            if (getSavedLanguage(this@ChangeLanguageActivity) == "en") {
                bhsEnCeklis.background = ContextCompat.getDrawable(this@ChangeLanguageActivity, R.drawable.ic_check_passcode_done)
                bhsIdCeklis.background = ContextCompat.getDrawable(this@ChangeLanguageActivity, R.drawable.ic_check_passcode_inactive)
            } else {
                bhsEnCeklis.background = ContextCompat.getDrawable(this@ChangeLanguageActivity, R.drawable.ic_check_passcode_inactive)
                bhsIdCeklis.background = ContextCompat.getDrawable(this@ChangeLanguageActivity, R.drawable.ic_check_passcode_done)
            }
        }
    }

    /**
     * Wraps the base context before the activity uses it, so resources load in the saved language
     * from the start.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(applySavedLanguage(newBase))
    }

    override fun initListeners() {
        binding.apply {
            imgBack.setClickListener {
                finish()
            }
            rlId.setClickListener {
                // Stores a freshly decrypted value as the secure token before the locale changes;
                // the English row repeats this step.
                globals.setSecureToken(secPref.getDecryptedPref("363a"), this@ChangeLanguageActivity)
                setAppLocale(this@ChangeLanguageActivity, "in")
                // Passes whatever getSavedLanguage returns after the call above, not the literal
                // "in".
                applyLanguageLabels(getSavedLanguage(this@ChangeLanguageActivity))
                binding.bhsEnCeklis.background = ContextCompat.getDrawable(this@ChangeLanguageActivity, R.drawable.ic_check_passcode_inactive)
                binding.bhsIdCeklis.background = ContextCompat.getDrawable(this@ChangeLanguageActivity, R.drawable.ic_check_passcode_done)
                // Called from a click handler already on the main thread, so runOnUiThread runs
                // the task at once rather than queueing it.
                runOnUiThread(LanguageRefreshTask(this@ChangeLanguageActivity))
            }
            rlEn.setClickListener {
                globals.setSecureToken(secPref.getDecryptedPref("363a"), this@ChangeLanguageActivity)

                setAppLocale(this@ChangeLanguageActivity, "en")
                applyLanguageLabels(getSavedLanguage(this@ChangeLanguageActivity))

                binding.bhsEnCeklis.background = ContextCompat.getDrawable(this@ChangeLanguageActivity, R.drawable.ic_check_passcode_done)
                binding.bhsIdCeklis.background = ContextCompat.getDrawable(this@ChangeLanguageActivity, R.drawable.ic_check_passcode_inactive)
                runOnUiThread(LanguageRefreshTask(this@ChangeLanguageActivity))
            }
        }
    }

    /**
     * Uses the resources of what setAppLocale returns, so the three labels take the new language
     * without the activity being recreated; the returned binding is not used by callers.
     */
    private fun applyLanguageLabels(locale: String) =
        binding.apply {
            setAppLocale(this@ChangeLanguageActivity, locale).resources.let {
                txvTitle.text = it.getString(R.string.bahasa)
                txtBahasaID.text = it.getString(R.string.bahasa_indonesia)
                txtBahasaEN.text = it.getString(R.string.bahasa_inggris)
            }
        }
}

/*
 * Hosts a tutorial screen whose setup runs through Firebase Remote Config: initViews sets a zero
 * minimum fetch interval, shows a loading indicator, then calls fetchAndActivate and hands
 * completion to a TutorialConfigListener built with this activity. applyViewVisibility switches
 * the layout to its error state and hides the web view. Back presses first walk back through the
 * web view's history. onPause resets the shared Remote Config instance.
 */
package com.elvera.mbanking.view.featureTutorials

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.feature.tutorial.TutorialConfigListener
import app.format.hide
import app.format.setClickListener
import app.format.show
import com.elvera.mbanking.databinding.FeatureTutorialsBinding as WebDetailBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.GlobalErrorSheet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.elvera.mbanking.R

class FeatureTutorialsActivity : BaseViewBindingActivity<ViewBinding>() {
    /**
     * Read on first access, so the string is only loaded once the activity has resources
     * available.
     */
    val failedContentMessage: String by lazy {
        resources.getString(R.string.failed_to_load_content)
    }
    /**
     * Renames the generated JVM getter so it cannot clash with the explicit getRemoteConfig()
     * method below.
     */
    @get:JvmName("remoteConfigDelegate")
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    companion object {
        /**
         * Converted to Long in initViews, this gives a minimum fetch interval of 0 seconds.
         */
        const val NO_VALUE = 0
    }

    override fun onPause() {
        // reset() clears fetched and activated values and settings, so the next initViews starts
        // again from the settings it applies.
        getRemoteConfig().reset()
        super.onPause()
    }

    override fun createBinding(): ViewBinding {
        return WebDetailBinding.inflate(layoutInflater)
    }

    fun applyViewVisibility() {
        // The binding is declared as ViewBinding and cast on each use; any other type from
        // createBinding would throw ClassCastException.
        with(binding as WebDetailBinding) {
            imgToolbarTitle.show()
            txvTitle.hide()
            imgToolbarStart.hide()
            rlError.show()
            webViewTutorials.hide()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = NO_VALUE.toLong()
        }
        // With a zero interval, fetchAndActivate goes to the server instead of reusing a cached
        // fetch.
        getRemoteConfig().setConfigSettingsAsync(configSettings)
        tools.showLoading(this)
        val remoteConfig = getRemoteConfig()
        // The Activity-scoped overload removes the listener when this activity stops.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this, TutorialConfigListener(this))
    }

    fun showNoInternetDialog() {
        GlobalErrorSheet(
            getString(R.string.no_internet),
            getString(R.string.koneksi_terputus),
            getString(R.string.ok),
            R.drawable.icon_error_broken_heart,
            object : GlobalErrorSheet.CloseListener {
                // Closing the sheet reuses the back logic, so it steps back in the web view or
                // leaves the screen.
                override fun onClose() {
                    onBackPressed()
                }
            }
        ).let { it.show(supportFragmentManager, it.tag) }
    }

    override fun onBackPressed() {
        if ((binding as WebDetailBinding).webViewTutorials.canGoBack()) {
            (binding as WebDetailBinding).webViewTutorials.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun initListeners() {
        (binding as WebDetailBinding).imgToolbarStart.setClickListener {
            onBackPressed()
        }
        (binding as WebDetailBinding).btnBack.setClickListener {
            onBackPressed()
        }
    }

    fun getRemoteConfig(): FirebaseRemoteConfig {
        return remoteConfig
    }
}

/*
 * Shows five tappable rows, and a tap marks only that row as selected. The tap also starts a timer
 * stream whose ticks go to an AdditionalInfoNavigator built with that row's type key and this
 * activity. The stream is kept in disposable. A new tap disposes the old stream before starting
 * another, and onPause disposes it too. onResume clears every row's selection, and createIntent
 * builds the Intent that opens the screen.
 */
package com.elvera.mbanking.view.additionalInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.format.setClickListener
import app.history.view.AdditionalInfoNavigator
import com.elvera.mbanking.databinding.RelativeGridBinding
import app.ui.listener.BaseViewBindingActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AdditionalInformationActivity : BaseViewBindingActivity<RelativeGridBinding>() {

    override fun createBinding(): RelativeGridBinding = RelativeGridBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) = Unit

    /**
     * Each row runs the same two steps with its own key. updateSelection runs first so the row
     * shows as selected, then subscribeInfo replaces any running stream with one for that key.
     */
    override fun initListeners() {
        binding.run {
            layoutKurs.setClickListener {
                updateSelection(this@AdditionalInformationActivity, "KURS")
                subscribeInfo(this@AdditionalInformationActivity, "KURS")
            }
            layoutSukuBunga.setClickListener {
                updateSelection(this@AdditionalInformationActivity, "SUKU_BUNGA")
                subscribeInfo(this@AdditionalInformationActivity, "SUKU_BUNGA")
            }
            layoutBiayaTrx.setClickListener {
                updateSelection(this@AdditionalInformationActivity, "BIAYATRX")
                subscribeInfo(this@AdditionalInformationActivity, "BIAYATRX")
            }
            layoutLimitTrx.setClickListener {
                updateSelection(this@AdditionalInformationActivity, "LIMITTRX")
                subscribeInfo(this@AdditionalInformationActivity, "LIMITTRX")
            }
            layoutProdukMotion.setClickListener {
                updateSelection(this@AdditionalInformationActivity, "PRODUCTMOTION")
                subscribeInfo(this@AdditionalInformationActivity, "PRODUCTMOTION")
            }
        }
    }

    /**
     * Clears all five selections whenever the screen comes back to the foreground, so no row stays
     * highlighted from before the pause.
     */
    override fun onResume() {
        super.onResume()
        binding.run {
            layoutKurs.setSelected(false)
            layoutSukuBunga.setSelected(false)
            layoutLimitTrx.setSelected(false)
            layoutBiayaTrx.setSelected(false)
            layoutProdukMotion.setSelected(false)
        }
    }

    /**
     * Holds the one live tick subscription. subscribeInfo disposes the old value before assigning
     * a new one, so at most one stream runs per activity.
     */
    private var disposable: Disposable? = null

    /**
     * Disposing before super.onPause stops ticks from reaching the navigator while the screen is
     * paused. onResume does not subscribe again, so a stream starts only after a new tap.
     */
    override fun onPause() {
        disposable?.dispose()
        super.onPause()
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Compares the key to each row's constant, so a known key selects exactly one row. For
         * example, "LIMITTRX" selects layoutLimitTrx and clears the other four, while an unknown
         * key clears all five.
         */
        private fun updateSelection(
            activity: AdditionalInformationActivity,
            type: String,
        ) {
            activity.binding.run {
                layoutKurs.setSelected(type == "KURS")
                layoutSukuBunga.setSelected(type == "SUKU_BUNGA")
                layoutBiayaTrx.setSelected(type == "BIAYATRX")
                layoutLimitTrx.setSelected(type == "LIMITTRX")
                layoutProdukMotion.setSelected(type == "PRODUCTMOTION")
            }
        }

        /**
         * Lives in the companion, so it gets the activity as a parameter and writes that
         * activity's disposable field.
         */
        private fun subscribeInfo(
            activity: AdditionalInformationActivity,
            type: String,
        ) {
            // Ticks right away and then every 300 ms, delivered on the main thread
            activity.disposable?.dispose()
            activity.disposable = Flowable.interval(0L, 300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AdditionalInfoNavigator(type, activity))
        }

        /**
         * The Intent carries no extras, and the screen reads none.
         */
        fun createIntent(context: Context): Intent = Intent(context, AdditionalInformationActivity::class.java)
    }
}

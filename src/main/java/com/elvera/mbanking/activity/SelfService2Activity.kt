/*
 * Builds and wires the self-service menu screen. createBinding inflates the layout, confirms that
 * each required view is present one by one, and only then wraps it in ActivitySelfService2Binding;
 * a missing view ends in a NullPointerException that names it. setUpListeners then casts the
 * stored binding back to that type and attaches a click listener to each of the five menu
 * sections, plus a back action on the toolbar, each constructed with this activity. The cast
 * depends on the binding already being built, so listener setup must come after createBinding has
 * returned.
 */
package com.elvera.mbanking.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCBankToolbar
import com.elvera.mbanking.databinding.ActivitySelfService2Binding
import app.ui.listener.BindingActivity
import app.ui.listener.SelfService2BackAction
import app.ui.listener.SelfServiceDrareZaListener
import app.ui.listener.SelfServiceChangeDataListener
import app.ui.listener.SelfServiceIncreaseLimitListener
import app.ui.listener.SelfServiceSupplementaryClickListener
import app.ui.listener.SelfServiceUpgradeCardClickListener

class SelfService2Activity: BindingActivity<ViewBinding>() {

    companion object{
        const val defaultIndex: Int = 0
    }

    override fun createBinding(): ViewBinding {
        // Inflated with a null parent and attachToRoot false, so the view is not attached to any
        // container here and its root layout attributes are not resolved against a parent.
        val view = layoutInflater.inflate(R.layout.activity_self_service2, null, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var id = R.id.drareZaImageView
        // Each step stores the id it is about to look up, then leaves the run block on null, so
        // after an early exit id names exactly the first absent view. For example, if
        // drareZaTitleTextView is missing, id was just set to R.id.drareZaTitleTextView and all
        // later lookups are skipped. The looked-up values serve only as presence checks.
        run {
            val drareZaImageView = view.findViewById<ImageView>(R.id.drareZaImageView) ?: return@run
            id = R.id.drareZaMessageTextView
            val drareZaMessageTextView = view.findViewById<TextView>(R.id.drareZaMessageTextView) ?: return@run
            id = R.id.drareZaTitleTextView
            val drareZaTitleTextView = view.findViewById<TextView>(R.id.drareZaTitleTextView) ?: return@run
            id = R.id.drareZaView
            val drareZaView = view.findViewById<ConstraintLayout>(R.id.drareZaView) ?: return@run
            id = R.id.changePersonalDataImageView
            val changePersonalDataImageView = view.findViewById<ImageView>(R.id.changePersonalDataImageView) ?: return@run
            id = R.id.changePersonalDataMessageTextView
            val changePersonalDataMessageTextView = view.findViewById<TextView>(R.id.changePersonalDataMessageTextView) ?: return@run
            id = R.id.changePersonalDataTitleTextView
            val changePersonalDataTitleTextView = view.findViewById<TextView>(R.id.changePersonalDataTitleTextView) ?: return@run
            id = R.id.changePersonalDataView
            val changePersonalDataView = view.findViewById<ConstraintLayout>(R.id.changePersonalDataView) ?: return@run
            id = R.id.dividerViewDrareZa
            val dividerViewDrareZa = view.findViewById<View>(R.id.dividerViewDrareZa) ?: return@run
            id = R.id.dividerViewChangePersonalData
            val dividerViewChangePersonalData = view.findViewById<View>(R.id.dividerViewChangePersonalData) ?: return@run
            id = R.id.dividerViewIncreaseCCLimit
            val dividerViewIncreaseCCLimit = view.findViewById<View>(R.id.dividerViewIncreaseCCLimit) ?: return@run
            id = R.id.dividerViewEvraVio
            val dividerViewEvraVio = view.findViewById<View>(R.id.dividerViewEvraVio) ?: return@run
            id = R.id.dividerViewUpgradeCard
            val dividerViewUpgradeCard = view.findViewById<View>(R.id.dividerViewUpgradeCard) ?: return@run
            id = R.id.increaseCCLimitImageView
            val increaseCCLimitImageView = view.findViewById<ImageView>(R.id.increaseCCLimitImageView) ?: return@run
            id = R.id.increaseCCLimitMessageTextView
            val increaseCCLimitMessageTextView = view.findViewById<TextView>(R.id.increaseCCLimitMessageTextView) ?: return@run
            id = R.id.increaseCCLimitTitleTextView
            val increaseCCLimitTitleTextView = view.findViewById<TextView>(R.id.increaseCCLimitTitleTextView) ?: return@run
            id = R.id.increaseCCLimitView
            val increaseCCLimitView = view.findViewById<ConstraintLayout>(R.id.increaseCCLimitView) ?: return@run
            id = R.id.nextDrareZaImageView
            val nextDrareZaImageView = view.findViewById<ImageView>(R.id.nextDrareZaImageView) ?: return@run
            id = R.id.nextChangePersonalDataImageView
            val nextChangePersonalDataImageView = view.findViewById<ImageView>(R.id.nextChangePersonalDataImageView) ?: return@run
            id = R.id.nextIncreaseCCLimitImageView
            val nextIncreaseCCLimitImageView = view.findViewById<ImageView>(R.id.nextIncreaseCCLimitImageView) ?: return@run
            id = R.id.nextEvraVioImageView
            val nextEvraVioImageView = view.findViewById<ImageView>(R.id.nextEvraVioImageView) ?: return@run
            id = R.id.nextUpgradeCardImageView
            val nextUpgradeCardImageView = view.findViewById<ImageView>(R.id.nextUpgradeCardImageView) ?: return@run
            id = R.id.selfServiceToolbar
            // The lookup is typed as MNCBankToolbar, so a view with this id of another class fails
            // the cast with an exception rather than yielding null; the null check only covers
            // absence.
            val selfServiceToolbar = view.findViewById<MNCBankToolbar>(R.id.selfServiceToolbar) ?: return@run
            id = R.id.evraVioImageView
            val evraVioImageView = view.findViewById<ImageView>(R.id.evraVioImageView) ?: return@run
            id = R.id.evraVioMessageTextView
            val evraVioMessageTextView = view.findViewById<TextView>(R.id.evraVioMessageTextView) ?: return@run
            id = R.id.evraVioTitleTextView
            val evraVioTitleTextView = view.findViewById<TextView>(R.id.evraVioTitleTextView) ?: return@run
            id = R.id.evraVioView
            val evraVioView = view.findViewById<ConstraintLayout>(R.id.evraVioView) ?: return@run
            id = R.id.upgradeCardImageView
            val upgradeCardImageView = view.findViewById<ImageView>(R.id.upgradeCardImageView) ?: return@run
            id = R.id.upgradeCardMessageTextView
            val upgradeCardMessageTextView = view.findViewById<TextView>(R.id.upgradeCardMessageTextView) ?: return@run
            id = R.id.upgradeCardTitleTextView
            val upgradeCardTitleTextView = view.findViewById<TextView>(R.id.upgradeCardTitleTextView) ?: return@run
            id = R.id.upgradeCardView
            val upgradeCardView = view.findViewById<ConstraintLayout>(R.id.upgradeCardView) ?: return@run
            // Reached only when every lookup above succeeded; the checked view is handed to the
            // generated binding, which the rest of the class relies on as the concrete type.
            return ActivitySelfService2Binding.bind(view)
        }
        // Runs only after an early exit from the run block. getResourceName turns the numeric id
        // into its full resource name, so the message shows a readable view name rather than a
        // number.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setUpViews(intent: Bundle?) {}

    override fun setUpListeners() {
        // The cast holds because createBinding either returns an ActivitySelfService2Binding or
        // throws; a binding of any other type here would raise ClassCastException.
        val binding = this.binding as ActivitySelfService2Binding

        // The five sections map in order to the DrareZa, change-data, increase-limit,
        // supplementary and upgrade-card listeners.
        binding.firstMntListSection.setOnClickListener(SelfServiceDrareZaListener(this))
        binding.secondMntListSection.setOnClickListener(SelfServiceChangeDataListener(this))
        binding.thirdMntListSection.setOnClickListener(SelfServiceIncreaseLimitListener(this))
        binding.fourthMntListSection.setOnClickListener(SelfServiceSupplementaryClickListener(this))
        binding.fifthMntListSection.setOnClickListener(SelfServiceUpgradeCardClickListener(this))

        // Back handling is set as a toolbar property rather than a click listener, so this
        // assignment replaces any earlier onBackListener.
        binding.selfServiceToolbar.onBackListener = SelfService2BackAction(this)

    }
}

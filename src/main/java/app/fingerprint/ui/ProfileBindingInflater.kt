/*
 * Inflates the profile layout without attaching it, optionally adds it to the given container,
 * then looks up each view the layout must contain and throws a NullPointerException naming the
 * first missing id before any binding is built. Every lookup has the same shape: scope the root
 * with let, take the id from R, call findViewById with the expected widget class, and throw if the
 * result is null. Only after all lookups pass is the root handed to the generated
 * ActivityProfileBinding. ProfileFragment returns this object from createBindingInflater, and its
 * handlers use many of the views checked here.
 */
package app.fingerprint.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elvera.mbanking.databinding.ActivityProfileBinding
import com.google.android.material.appbar.AppBarLayout
import com.elvera.mbanking.R
import de.hdodenhof.circleimageview.CircleImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View

/**
 * Implements the three-argument function type directly, so the singleton can be passed wherever an
 * inflater function is expected; it holds no state, and invoke keeps nothing between calls.
 */
object ProfileBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityProfileBinding {
    /**
     * Parameters follow the usual view-binding inflate shape: attach decides whether the root is
     * added to container, and container may be null only when attach is false.
     */
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ActivityProfileBinding {
        // Passing container with attachToRoot false lets the inflater build the root's layout
        // parameters from the container's type while leaving the adding to the next line; with a
        // null container the root gets no parent-derived parameters.
        val view = inflater.inflate(R.layout.activity_profile, container, false)
        // With attach true and a null container, the non-null assertion throws before any lookup
        // runs; with attach false the root is returned unattached and the caller must add it.
        if (attach) container!!.addView(view)
        // Lookups run in declaration order, so when several ids are missing only the first one
        // reached is reported, starting with appBar.
        val appBar = view.let {
            val id = R.id.appBar
            // getResourceName turns the numeric id into its package:type/entry form, so the
            // message names an entry ending in id/appBar rather than a bare integer.
            it.findViewById<AppBarLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(id)}"
            )
        }
        // Expected to be a TextView; ProfileFragment attaches EditProfileClick to it in
        // onViewReady.
        val btnChange = view.let {
            val id = R.id.btnChange
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Must be a SwitchCompat; onViewReady checks it only when the stored isFinger preference
        // equals the string true, and attaches FingerPrintSwitchClick.
        val btnSwitch = view.let {
            val id = R.id.btnSwitch
            it.findViewById<SwitchCompat>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // The ConstraintLayout lookups use the androidx class. It is rlGeneralInformation, not
        // this container, that receives LanguageToggleClick in the fragment.
        val clGeneralInformation = view.let {
            val id = R.id.clGeneralInformation
            it.findViewById<ConstraintLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Required like every other id; if the layout drops it, inflation fails here even though
        // no handler in ProfileFragment touches it.
        val clInfo = view.let {
            val id = R.id.clInfo
            it.findViewById<ConstraintLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val clProfile = view.let {
            val id = R.id.clProfile
            it.findViewById<ConstraintLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val clSetting = view.let {
            val id = R.id.clSetting
            it.findViewById<ConstraintLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // toggleVerificationView hides this group when the email is verified and shows it
        // otherwise, always the opposite of line.
        val clVerif = view.let {
            val id = R.id.clVerif
            it.findViewById<ConstraintLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // This starts the icon lookups, each typed AppCompatImageView; the matching row rlZalriRel
        // receives PhoneNumberVerifyClick.
        val icZalriRel = view.let {
            val id = R.id.icZalriRel
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Sits beside rlActiveFp and txvActiveFp, which are also required further down.
        val icActiveFp = view.let {
            val id = R.id.icActiveFp
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // The numbered arrows run icArrow, icArrow2, icArrow3, icArrow4 and icArrow6; with no
        // icArrow5 lookup, the layout need not contain one.
        val icArrow = view.let {
            val id = R.id.icArrow
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val icArrow2 = view.let {
            val id = R.id.icArrow2
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val icArrow3 = view.let {
            val id = R.id.icArrow3
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val icArrow4 = view.let {
            val id = R.id.icArrow4
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val icArrow6 = view.let {
            val id = R.id.icArrow6
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Arrow icon for the ZalriRel row, separate from icZalriRel checked above.
        val icArrowZalriRel = view.let {
            val id = R.id.icArrowZalriRel
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Pairs with rlChangeLang, which gets ChangeLanguageClick, and with txvLanguage.
        val icChangeLang = view.let {
            val id = R.id.icChangeLang
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Icon for the passcode row; rlChangePasscode receives ChangePasscodeClick.
        val icChangePasscode = view.let {
            val id = R.id.icChangePasscode
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Icon for the row that receives ResultEventClick in the fragment.
        val icDeleteAccount = view.let {
            val id = R.id.icDeleteAccount
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Icon beside txvEmail, which populateProfile fills from the stored email preference.
        val icEmail = view.let {
            val id = R.id.icEmail
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Icon beside txvPhone, which shows the normalized number through the phone_number format
        // string.
        val icPhone = view.let {
            val id = R.id.icPhone
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Icon for the referral row, which becomes clickable only after setupReferralRipple runs.
        val icReferralCode = view.let {
            val id = R.id.icReferralCode
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Icon for the row wired to ResetPinClick.
        val icResetAppPin = view.let {
            val id = R.id.icResetAppPin
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val icTNC = view.let {
            val id = R.id.icTNC
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Last of the AppCompatImageView lookups.
        val imgBack = view.let {
            val id = R.id.imgBack
            it.findViewById<AppCompatImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Must be the CircleImageView from the hdodenhof library; populateProfile loads the
        // Base64-decoded stored photo into it through Glide.
        val imgProfile = view.let {
            val id = R.id.imgProfile
            it.findViewById<CircleImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Typed as plain View, so any widget class satisfies it; toggleVerificationView shows it
        // when the email is verified and hides it otherwise.
        val line = view.let {
            val id = R.id.line
            it.findViewById<View>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // The numbered dividers are checked in the text order of their names, 10, 11 and 12 before
        // 2, which affects only which missing id is reported first.
        val line10 = view.let {
            val id = R.id.line10
            it.findViewById<View>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val line11 = view.let {
            val id = R.id.line11
            it.findViewById<View>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val line12 = view.let {
            val id = R.id.line12
            it.findViewById<View>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Plain View dividers continue from here; any widget under these ids passes.
        val line2 = view.let {
            val id = R.id.line2
            it.findViewById<View>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val line3 = view.let {
            val id = R.id.line3
            it.findViewById<View>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val line4 = view.let {
            val id = R.id.line4
            it.findViewById<View>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val line5 = view.let {
            val id = R.id.line5
            it.findViewById<View>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // The sequence goes from line5 straight to line7; there is no line6 lookup.
        val line7 = view.let {
            val id = R.id.line7
            it.findViewById<View>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val line8 = view.let {
            val id = R.id.line8
            it.findViewById<View>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val line9 = view.let {
            val id = R.id.line9
            it.findViewById<View>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // onResume animates its progress property from 50 to 100 over 1500 ms when
        // verification_success_extra is set, and onPause cancels that animation.
        val progressBar = view.let {
            val id = R.id.progressBar
            it.findViewById<ProgressBar>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // The RelativeLayout rows start here; this one receives PhoneNumberVerifyClick in
        // onViewReady.
        val rlZalriRel = view.let {
            val id = R.id.rlZalriRel
            it.findViewById<RelativeLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Row grouping the active-fingerprint icon and text checked alongside it.
        val rlActiveFp = view.let {
            val id = R.id.rlActiveFp
            it.findViewById<RelativeLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Receives ChangeLanguageClick.
        val rlChangeLang = view.let {
            val id = R.id.rlChangeLang
            it.findViewById<RelativeLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Receives ChangePasscodeClick.
        val rlChangePasscode = view.let {
            val id = R.id.rlChangePasscode
            it.findViewById<RelativeLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Receives ResultEventClick.
        val rlDeleteAccount = view.let {
            val id = R.id.rlDeleteAccount
            it.findViewById<RelativeLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Receives LanguageToggleClick.
        val rlGeneralInformation = view.let {
            val id = R.id.rlGeneralInformation
            it.findViewById<RelativeLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Row for the last-login entry whose value populateProfile reads from the last_login
        // preference.
        val rlLastLogin = view.let {
            val id = R.id.rlLastLogin
            it.findViewById<RelativeLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Row for the device model entry, whose value comes from Build.MODEL.
        val rlModel = view.let {
            val id = R.id.rlModel
            it.findViewById<RelativeLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // setupReferralRipple later gives it the theme's selectable background, makes it clickable
        // and focusable, and makes it open the share sheet.
        val rlReferralCode = view.let {
            val id = R.id.rlReferralCode
            it.findViewById<RelativeLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Receives ResetPinClick.
        val rlResetAppPin = view.let {
            val id = R.id.rlResetAppPin
            it.findViewById<RelativeLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Row for the version entry, set to a fixed string in populateProfile.
        val rlVersion = view.let {
            val id = R.id.rlVersion
            it.findViewById<RelativeLayout>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // The TextView lookups start here and run to the end of the method.
        val txvZalriRel = view.let {
            val id = R.id.txvZalriRel
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val txvActiveFp = view.let {
            val id = R.id.txvActiveFp
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val txvChangePasscode = view.let {
            val id = R.id.txvChangePasscode
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val txvDeleteAccount = view.let {
            val id = R.id.txvDeleteAccount
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // populateProfile writes the stored email into it.
        val txvEmail = view.let {
            val id = R.id.txvEmail
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val txvGeneralInformation = view.let {
            val id = R.id.txvGeneralInformation
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val txvInfo = view.let {
            val id = R.id.txvInfo
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Shows the customer's initials when no profile photo is stored, and is hidden when one
        // is.
        val txvInitName = view.let {
            val id = R.id.txvInitName
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // The txvLabel lookups hold labels; the matching txvValue views are filled by
        // populateProfile or showReferralCode.
        val txvLabelInfo = view.let {
            val id = R.id.txvLabelInfo
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val txvLabelLastLogin = view.let {
            val id = R.id.txvLabelLastLogin
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val txvLabelModel = view.let {
            val id = R.id.txvLabelModel
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val txvLabelReferralCode = view.let {
            val id = R.id.txvLabelReferralCode
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val txvLabelSetting = view.let {
            val id = R.id.txvLabelSetting
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val txvLabelVersion = view.let {
            val id = R.id.txvLabelVersion
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Text beside the change-language row.
        val txvLanguage = view.let {
            val id = R.id.txvLanguage
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Filled from the NamaNasabah preference; the same value supplies the initials.
        val txvName = view.let {
            val id = R.id.txvName
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Receives the normalized phone number through the phone_number string resource.
        val txvPhone = view.let {
            val id = R.id.txvPhone
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val txvProgress = view.let {
            val id = R.id.txvProgress
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val txvResetAppPin = view.let {
            val id = R.id.txvResetAppPin
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Shown in onViewReady until showReferralCode hides it and reveals the code; it also
        // receives SettingsRefreshClick.
        val txvShow = view.let {
            val id = R.id.txvShow
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        val txvTNC = view.let {
            val id = R.id.txvTNC
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // populateProfile sets it from the last_login preference.
        val txvValueLastLogin = view.let {
            val id = R.id.txvValueLastLogin
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // populateProfile sets it to Build.MODEL.
        val txvValueModel = view.let {
            val id = R.id.txvValueModel
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Hidden in onViewReady, then shown with the code text by showReferralCode.
        val txvValueReferralCode = view.let {
            val id = R.id.txvValueReferralCode
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // populateProfile sets a fixed version string here.
        val txvValueVersion = view.let {
            val id = R.id.txvValueVersion
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // Receives EmailVerificationClick; as the last lookup, it is the final id whose absence is
        // reported before bind runs.
        val txvVerifyNow = view.let {
            val id = R.id.txvVerifyNow
            it.findViewById<TextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    it.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        // All lookups finish before this point, so no binding is ever built with a view missing;
        // the generated binding of activity_profile then holds the same views.
        return ActivityProfileBinding.bind(view)
    }
}

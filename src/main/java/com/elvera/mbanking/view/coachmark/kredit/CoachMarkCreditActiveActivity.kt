/*
 * Shows a credit-card coach-mark walkthrough over a mock of the home screen. It first stores a
 * credit coach-mark id in shared preferences. It then builds a debit tab and a credit tab, with
 * the credit tab selected, and fills a card preview from the VIEW_PAGER JSON extra. The debit
 * coach-mark id read from GlobalPrefs chooses a two-step or a three-step walkthrough, and the
 * buttons set in initListeners move through the step layouts in order, with isCardActive choosing
 * which final layout appears. Every button that leaves the screen calls onBackPressCallback.
 */
package com.elvera.mbanking.view.coachmark.kredit

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.elvera.mbanking.R
import app.ui.adapter.CreditCardPagerAdapter
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.CoachMarkCreditActiveBinding
import app.format.hide
import app.format.makeInvisible
import app.format.setClickListener
import app.format.show
import app.model.CoachCreditModel
import app.util3.GlobalPrefs
import app.util3.PreferencesProvider
import app.util3.RealmHelper
import app.util3.isNotNullOrEmpty
import app.util3.logException
import app.util3.maskCardNumber
import app.util2.getGreeting
import app.util2.isRiAccount
import app.util2.toTitleCase
import org.koin.android.ext.android.inject
import java.nio.charset.StandardCharsets

class CoachMarkCreditActiveActivity :
    BaseViewBindingActivity<CoachMarkCreditActiveBinding>() {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    private val realmHelper by inject<RealmHelper>()

    /**
     * Set from the first card in initViews and read by btnKanan2 to pick the active or not-active
     * third step; without the VIEW_PAGER extra it keeps its default of true.
     */
    private var isCardActive = true
    val coachMarkStore by inject<GlobalPrefs>()

    override fun createBinding() = CoachMarkCreditActiveBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // Preference untuk coachmark
        val editor = PreferencesProvider(this, "globalsSharePref").preferences.edit()
        // The stored value is the Base64 form of the literal "1", or an empty string if encoding
        // throws; apply writes it asynchronously.
        val encoded = if (isNotNullOrEmpty("1")) {
            try {
                Base64.encodeToString("1".toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
            } catch (e: Exception) {
                logException(e)
                ""
            }
        } else {
            ""
        }
        editor.putString("KEY_COACHMARKID_CREDIT", encoded)
        editor.apply()

        binding.nav.menu.findItem(R.id.nav_home).isChecked = true
        val tabKartuDebit = binding.tabLayout.newTab()
        tabKartuDebit.setText(getString(R.string.kartu_debit_new_name))
        // Passing tabCount as the position appends the tab, and it is selected only when the
        // layout was empty, so the debit tab is the first selection.
        binding.tabLayout.addTab(tabKartuDebit, binding.tabLayout.tabCount, binding.tabLayout.tabCount == 0)

        val tabCard = binding.tabLayout.newTab()
        val initialCard = getString(R.string.kartu_kredit)
        val myString: String
        val spString: SpannableString

        // The ImageSpan replaces only the first character (indices 0 to 1), so the other two
        // leading spaces separate the logo from the label.
        myString = "   " + initialCard
        spString = SpannableString(myString)
        var resOrg: Drawable? = ContextCompat.getDrawable(this, R.drawable.motion_logo)
        // The logo is scaled to 70 percent of its intrinsic size, for example a 40 by 20 drawable
        // gets bounds 0, -2, 28, 14, where the -2 top lifts it slightly. If the drawable is
        // missing, the tab keeps the spaced text without a logo.
        resOrg?.setBounds(0, -2, (resOrg.intrinsicWidth * .7).toInt(), (resOrg.intrinsicHeight * .7).toInt())
        resOrg?.let { spString.setSpan(ImageSpan(it, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }

        tabCard.text = spString
        binding.tabLayout.addTab(tabCard, binding.tabLayout.tabCount, binding.tabLayout.tabCount == 0)

        // Index 1 is the credit tab appended just above, so it replaces the debit tab's initial
        // selection before the layout is disabled.
        binding.tabLayout.getTabAt(1)?.select()
        binding.tabLayout.isEnabled = false

        val s = getGreeting()
        val name = realmHelper.getPref("NamaNasabah")
        val title = name.toTitleCase()
        binding.tvGreetings.text = " " + s
        binding.tvCustomerName.text = title

        // Without this extra, the card preview and menus stay as inflated, and no walkthrough step
        // is shown by this method.
        intent.getStringExtra("VIEW_PAGER")?.let {
            // The JSON becomes a CoachCreditModel. Only list[0] drives the header, type, name and
            // masked number, while the pager adapter receives the whole list.
            val activationStatusResponse = Gson().fromJson(it, CoachCreditModel::class.java)
            binding.viewPager.visibility = View.VISIBLE

            // The page indicator appears only when the list does not hold exactly one card.
            if (activationStatusResponse.list.size != 1) {
                binding.pageIndicatorView.visibility = View.VISIBLE
            }
            // IDR is shown as Rp, and any other currency code is shown unchanged.
            if (activationStatusResponse.list[0].cardCurr == "IDR") {
                binding.tvCurr.text = "Rp"
            } else {
                binding.tvCurr.text = activationStatusResponse.list[0].cardCurr
            }

            // When isRiAccount is true for the first card, it is treated as not active: the
            // activation layout, the not-active menu and the not-active background are used.
            if (isRiAccount(activationStatusResponse.list[0])) {
                binding.layoutActivasi.show()
                isCardActive = false
                binding.layoutActivasi.visibility = View.VISIBLE
                binding.layoutMenuBelumAktif.visibility = View.VISIBLE
                binding.layoutMenuSudahAktif.visibility = View.GONE
                binding.layoutCcBackground.setBackgroundResource(R.drawable.ic_cc_not_active)
            } else {
                isCardActive = true
                binding.layoutActivasi.visibility = View.GONE
                binding.layoutMenuBelumAktif.visibility = View.GONE
                binding.layoutMenuSudahAktif.visibility = View.VISIBLE

                // The first six characters of the card number pick the background. An unmatched
                // prefix keeps the layout's own background, and a null number reaches no branch
                // through the safe call.
                when (activationStatusResponse.list[0].cardNumber?.substring(0, 6)) {
                    "512630" -> {
                        binding.layoutCcBackground.setBackgroundResource(R.drawable.ic_cc_gold_new)
                    }
                    "426750" -> {
                        binding.layoutCcBackground.setBackgroundResource(R.drawable.ic_cc_platinum_new)
                    }
                    "432443" -> {
                        binding.layoutCcBackground.setBackgroundResource(R.drawable.ic_cc_mastercard_new)
                    }
                }
            }
            // A relation of "P" shows the primary label, and any other value, including null,
            // shows supplementary.
            binding.tvType.setText(
                if (activationStatusResponse.list[0].relation == "P") {
                    R.string.primary
                } else {
                    R.string.supplementary
                }
            )
            binding.tvNama.text = activationStatusResponse.list[0].cardHolderShortName
            binding.tvNoCc.text = maskCardNumber(activationStatusResponse.list[0].cardNumber)
            binding.layoutTabCoach.visibility = View.VISIBLE
            binding.layoutMenuCredit.visibility = View.VISIBLE
            binding.layoutKartu.visibility = View.VISIBLE
            // With clipToPadding off, 55 px side padding and an 18 px page margin let neighbouring
            // cards show at the edges of the pager.
            binding.viewPager.clipToPadding = false
            binding.viewPager.setPadding(55, 0, 55, 0)
            binding.viewPager.pageMargin = 18

            val debitCardPagerAdapter = CreditCardPagerAdapter(this@CoachMarkCreditActiveActivity, activationStatusResponse.list)
            binding.viewPager.adapter = debitCardPagerAdapter
            binding.pageIndicatorView.setViewPager(binding.viewPager)

            // The card click handler is empty, so tapping a card during the walkthrough does
            // nothing.
            debitCardPagerAdapter.listener = object : CreditCardPagerAdapter.OnCardClickListener {
                override fun onCardClick(position: Int) {
                }
            }

            // When the debit id equals "1", the walkthrough skips step 1 and numbers the remaining
            // steps 1/2 and 2/2. Any other value, or an exception from the store, runs all three
            // steps.
            try {
                coachMarkStore.getCoachmarkIdDebit(this@CoachMarkCreditActiveActivity)
                if (coachMarkStore.getCoachmarkIdDebit(this@CoachMarkCreditActiveActivity) == "1") {
                    showTwoStepCoachMark()
                } else {
                    showThreeStepCoachMark()
                }
            } catch (e: Exception) {
                showThreeStepCoachMark()
            }
        }
    }

    /**
     * Every exit from the walkthrough returns RESULT_OK with an empty Intent, so the caller cannot
     * tell which button ended it.
     */
    override fun onBackPressCallback() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun initListeners() {
        binding.nav.itemIconTintList = null
        // An empty listener makes the overlay consume taps, so they do not reach the mock screen
        // beneath.
        binding.layoutCoachmark.setOnClickListener { }

        binding.btnKiri1.setClickListener {
            onBackPressCallback()
        }

        binding.btnKiri2.setClickListener(
            action = {
                onBackPressCallback()
            }
        )

        // Moves from step 1 to step 2. The pager is hidden along with layoutCoachmark1.
        binding.btnKanan1.setClickListener {
            setPagerVisible(false)
            binding.layoutCoachmark1.hide()
            binding.layoutCoachmark2.show()
        }

        // Moves from step 2 to step 3. The pager returns, and the final layout follows
        // isCardActive as set in initViews. The credit menu is made invisible, keeping its space,
        // until a final button shows it again.
        binding.btnKanan2.setClickListener {
            setPagerVisible(true)
            binding.layoutCoachmark2.hide()

            if (isCardActive) {
                binding.layoutCoachmark3.show()
                binding.layoutCoachmark3Unactive.hide()
            } else {
                binding.layoutCoachmark3.hide()
                binding.layoutCoachmark3Unactive.show()
            }

            binding.layoutMenuCredit.makeInvisible()
        }

        // Both final-step buttons show the credit menu again before leaving the screen.
        binding.btnKanan3.setClickListener {
            binding.layoutMenuCredit.show()
            onBackPressCallback()
        }

        binding.btnKanan3Unactive.setClickListener {
            binding.layoutMenuCredit.show()
            onBackPressCallback()
        }
    }

    /**
     * The pager is shown or made invisible, keeping its layout space, while the page indicator is
     * made invisible in both cases.
     */
    fun setPagerVisible(isVisible: Boolean) {
        if (isVisible) binding.viewPager.show() else binding.viewPager.makeInvisible()
        binding.pageIndicatorView.makeInvisible()
    }

    /**
     * Sets every step label for three steps and starts at layoutCoachmark1. Both the active and
     * the not-active third-step labels are set, because isCardActive decides later which one
     * appears.
     */
    fun showThreeStepCoachMark() {
        binding.tvStep1.text = "(1/3)"
        binding.tvStep2.text = "(2/3)"
        binding.tvStep3.text = "(3/3)"
        binding.tvStep3Unactive.text = "(3/3)"
        binding.layoutCoachmark1.show()
    }

    /**
     * Starts at layoutCoachmark2 with the pager hidden, the same state btnKanan1 leaves. Only the
     * labels of the steps that follow are renumbered.
     */
    fun showTwoStepCoachMark() {
        binding.tvStep2.text = "(1/2)"
        binding.tvStep3.text = "(2/2)"
        binding.tvStep3Unactive.text = "(2/2)"

        binding.layoutCoachmark2.show()
        setPagerVisible(false)
    }
}

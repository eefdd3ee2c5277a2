/*
 * Runs a step-by-step coach-mark tour over a mock home screen. initViews stores a Base64
 * coach-mark flag in shared preferences, builds two tabs, and fills in the greeting and the
 * customer name. When a VIEW_PAGER extra holds account JSON, it swaps the pager for account-number
 * layouts and shows the first overlay. initListeners then chains the overlays: right buttons one
 * to six each hide the current overlay and show the next, the seventh closes the activity, and
 * every left button closes it at once.
 */
package com.elvera.mbanking.view.coachmark.rekening

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityCoachMarkRekeningBinding
import app.format.hide
import app.format.makeInvisible
import app.format.setClickListener
import app.format.show
import app.account.remote.AccountRepository
import app.mobile.core.helper.CommonUtils
import app.util3.RealmHelper
import app.account.model.AccountListSibsResp as CustomerAccountData
import com.google.gson.Gson
import com.elvera.mbanking.R
import java.nio.charset.StandardCharsets
import java.util.Objects
import app.util2.firstNameWithInitial
import app.util2.getGreeting
import org.koin.android.ext.android.inject

class CoachMarkRekeningActivity: BaseViewBindingActivity<ActivityCoachMarkRekeningBinding>() {
    private val realmHelper: RealmHelper by inject()

    private val accountRepository: AccountRepository by inject()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun createBinding(): ActivityCoachMarkRekeningBinding {
        return ActivityCoachMarkRekeningBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        Objects.requireNonNull(accountRepository)

        // store the debit card coachmark flag, Base64 encoded
        val globalsPref = lazy { getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE) }
        val editor = globalsPref.value.edit()
        // The stored value is the Base64 text of "1" when the check passes and encoding succeeds;
        // otherwise empty text is stored, so the key is always written.
        val coachmarkValue = if (CommonUtils.hasValue("1")) {
            try {
                Base64.encodeToString("1".toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
            } catch (e: Exception) {
                CommonUtils.logException(e)
                ""
            }
        } else {
            ""
        }
        editor.putString("KEY_COACHMARKID_DEBET", coachmarkValue)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the tour does not wait on storage.
        editor.apply()

        val binding = binding
        binding.nav.menu.findItem(R.id.nav_home).setChecked(true)
        val tabOne =  binding.tabLayout.newTab()
        // The three leading spaces leave room for the logo. The span below covers only index 0, so
        // the other two spaces stay as a gap before the label.
        val qrisIndicator = "   "+getString(R.string.kartu_debit_new_name)
        val tSpan = SpannableString(qrisIndicator);
        val motionLogo = ContextCompat.getDrawable(this, R.drawable.motion_logo)
        // Bounds scale the logo to 70% of its intrinsic size and lift it 2px. For example, a 40x30
        // drawable gets right 28 and bottom 21.
        motionLogo?.setBounds(0, -2, (motionLogo.getIntrinsicWidth() *.7).toInt(), (motionLogo.getIntrinsicHeight()*.7).toInt())
        val imgSpan = motionLogo?.let { ImageSpan(it, 0) };

        // Replace blank spaces with image icon
        imgSpan?.let { tSpan.setSpan(it, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) };
        tabOne.setText(tSpan)
        binding.tabLayout.addTab(tabOne)

        val tabTwo = binding.tabLayout.newTab()
        tabTwo.setText(getString(R.string.kartu_kredit))
        binding.tabLayout.addTab(tabTwo)
        // The tabs only mirror the real screen; disabling the layout keeps the tour from reacting
        // to tab taps.
        binding.tabLayout.setEnabled(false)

        //set greetings
        val greetings = getGreeting()
        val name = realmHelper.getPref("NamaNasabah")
        val role = firstNameWithInitial(name)
        binding.tvGreetings.setText(" " + greetings)
        binding.tvCustomerName.setText(role)

        val activityData = intent.getStringExtra("VIEW_PAGER")

        // Without this extra the pager stays visible and no overlay is shown here, because only
        // this branch shows layoutCoachmark1.
        if (activityData != null) {
            val accountData =
                Gson().fromJson(activityData, CustomerAccountData::class.java)

            binding.pageIndicatorView.setVisibility(View.INVISIBLE)
            binding.viewPager.makeInvisible()
            binding.layoutRekening.setVisibility(View.VISIBLE)
            binding.layoutRekeningVisible.setVisibility(View.VISIBLE)
            // Uses the first account in customerListAcc; a null list or account number shows empty
            // text.
            binding.tvNoRek.setText(accountData!!.customerListAcc?.get(0)?.accNo?:"")
            binding.tvNoRekVisible.setText(accountData!!.customerListAcc?.get(0)?.accNo?:"")
            try {
                binding.layoutCoachmark1.show()
            }catch (e:Exception){

            }
        }
    }

    override fun onBackPressCallback() {
        finish()
    }

    override fun initListeners() {
        val binding = binding
        binding.nav.itemIconTintList = null
        // The empty listener makes the overlay container consume taps so they do not reach the
        // views beneath it.
        binding.layoutCoachmark.setOnClickListener { }

        binding.btnKiri1.setClickListener{finish()}
        binding.btnKiri2.setClickListener{finish()}
        binding.btnKiri3.setClickListener{finish()}
        binding.btnKiri4.setClickListener{finish()}
        binding.btnKiri5.setClickListener{finish()}
        binding.btnKiri6.setClickListener{finish()}

        binding.btnKanan1.setClickListener{
            binding.layoutCoachmark1.hide()
            binding.layoutCoachmark2.show()
            // Leaving step one also reveals layoutKartuVisible. No later step hides it, so it
            // stays on screen for the rest of the tour.
            binding.layoutKartuVisible.show()
        }

        binding.btnKanan2.setClickListener{
            binding.layoutCoachmark2.hide()
            binding.layoutCoachmark3.show()
        }

        binding.btnKanan3.setClickListener{
            binding.layoutCoachmark3.hide()
            binding.layoutCoachmark4.show()
        }

        binding.btnKanan4.setClickListener{
            binding.layoutCoachmark4.hide()
            binding.layoutCoachmark5.show()
        }

        binding.btnKanan5.setClickListener{
            binding.layoutCoachmark5.hide()
            binding.layoutCoachmark6.show()
        }

        binding.btnKanan6.setClickListener{
            binding.layoutCoachmark6.hide()
            binding.layoutCoachmark7.show()
        }

        // The seventh overlay is the last step, so moving forward from it ends the tour.
        binding.btnKanan7.setClickListener{
            binding.layoutCoachmark7.hide()
            finish()
        }
    }
}

/*
 * Hosts the account-opening flow as a stack of fragments in one container, with a parallel list of
 * Header entries (title plus step number) that drives the app bar title, progress bar and close
 * icon. pushFragment and replaceFragment add to the header list when they commit a fragment
 * transaction. onBackPressCallback pops both the fragment and the header, and updateHeader redraws
 * the bar from the last header. The header list is saved in onSaveInstanceState and rebuilt in
 * setUpViews, unless the state came from another process, in which case the app restarts from
 * SplashActivity.
 */
package com.elvera.mbanking.view.onboarding

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.elvera.mbanking.R
import com.elvera.mbanking.SplashActivity
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.ekyc.ui.ConsentFragment
import app.onboarding.CreateAccountCancelListener
import app.onboarding.CreateAccountDismissListener
import com.elvera.mbanking.databinding.ProgressAppBarBinding
import app.ui.listener.BindingActivity
import app.util.AppUtils
import app.util3.GlobalPrefs
import org.koin.android.ext.android.inject
import androidx.viewbinding.ViewBinding

open class CreateAccountActivity : BindingActivity<ViewBinding>() {

    /**
     * Mirrors the fragment back stack. pushFragment appends one entry per committed transaction
     * and onBackPressCallback removes the last one. The last entry is what the app bar shows.
     */
    val headers = ArrayList<Header>()
    private val accountViewModel: GlobalPrefs by inject()

    /**
     * Assigned on every showExitDialog call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: AlertDialog

    /**
     * onBackPressCallback reads this only when the top header's title equals the OTP verification
     * string.
     */
    var otpPending = false

    open fun updateHeader() {

        // Requires a non-empty header list, because last() throws on an empty one; every value
        // below comes from that last header.
        val progress = headers.last().progress
        (binding as ProgressAppBarBinding).titleText.apply {
            // Longer titles get smaller text. For example, a 30-character title is not over 32 but
            // is over 24, so it gets 15f.
            val textSize = when {
                headers.last().title.length > 32 -> 12f
                headers.last().title.length > 24 -> 15f
                else -> 18f
            }
            setTextSize(textSize)
            text = headers.last().title
        }

        (binding as ProgressAppBarBinding).apply {
            // Steps 0 and 5 hide the bar and the close icon, step 6 shows the bar without the
            // close icon, and any other step shows both.
            when (progress) {
                0, 5 -> {
                    progressBar.visibility = View.GONE
                    imgClose.visibility = View.GONE

                    // At step 5 the close icon comes back only when openAccountLabel in
                    // GlobalPrefs equals this exact label.
                    if (progress == 5) {
                        if (accountViewModel.openAccountLabel == "MotionBank X CalroRen") {
                            progressBar.visibility = View.GONE
                            imgClose.visibility = View.VISIBLE
                        }
                    }
                }
                6 -> {
                    progressBar.visibility = View.VISIBLE
                    imgClose.visibility = View.GONE
                }
                else -> {
                    progressBar.visibility = View.VISIBLE
                    imgClose.visibility = View.VISIBLE
                }
            }

        }
        // Maps six steps onto 0 to 100 with integer division, e.g. step 3 gives 50 and step 5
        // gives 83.
        val progressPercent = progress * 100 / 6
        // The animated setProgress overload exists only from API 24; older devices get the value
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (binding as ProgressAppBarBinding).progressBar.setProgress(progressPercent, true)
        } else {
            (binding as ProgressAppBarBinding).progressBar.progress = progressPercent
        }

    }

    override fun onBackPressed() {
        onBackPressCallback()
    }

    /**
     * Chooses between swallowing the press, asking to exit, or popping one screen. On the OTP page
     * with otpPending false the outer test fails, so it pops at once even when only one header is
     * left.
     */
    override fun onBackPressCallback() {
        // On the OTP page back pops directly unless otpPending is set
        if (!(headers.last().title == getString(R.string.verifikasi_otp) && !otpPending)) {

            //Back is ignored on the OTP page while otpPending is set
            if (headers.last().title == getString(R.string.verifikasi_otp) && otpPending) {
                otpPending.toString()
                return
            }

            // With only the first screen left there is nothing to pop, so leaving the flow goes
            // through the exit confirmation instead.
            if (headers.size <= 1) {
                showExitDialog()
                return
            }
        }
        // The fragment pop and the header removal go together to keep the list aligned with the
        // back stack. popBackStack is asynchronous, but the header is redrawn at once.
        supportFragmentManager.popBackStack()
        headers.removeAt(headers.size - 1)
        updateHeader()
    }

    override fun createBinding() = ProgressAppBarBinding.inflate(layoutInflater)

    override fun setUpViews(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // A different pid means the process was recreated after the state was saved. The flow
            // then restarts from the splash screen in a fresh task instead of restoring.
            if (android.os.Process.myPid().toString() != savedInstanceState.getString("process-id")) {
                val intent = Intent(applicationContext, SplashActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        }

        // finish() above makes isFinishing true, so a restart skips both restoring and init.
        if(!isFinishing) {
            val titles = savedInstanceState?.getStringArrayList("header-titles")
            val progresses = savedInstanceState?.getIntArray("header-progress")
            // Without saved titles the flow starts over through init(); otherwise the headers are
            // rebuilt in their saved order and the bar is redrawn.
            if (!titles.isNullOrEmpty() && progresses != null) {
                titles.forEachIndexed { i, t -> headers.add(Header(t, progresses[i])) }
                updateHeader()
            } else {
                init()
            }
        }
    }

    override fun setUpListeners() {
        (binding as ProgressAppBarBinding).run {
            imgBack.setClickListener { onBackPressCallback() }
            imgClose.setClickListener { showExitDialog() }
        }
    }

    /**
     * Each call inflates and shows a fresh dialog and overwrites the dialog field with it.
     */
    fun showExitDialog() {

        val builder = AlertDialog.Builder(this)
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val dialogLayout = AppUtils.inflateIntoDialog(
            inflater,
            R.layout.alert_konfirmasi_keluar,
            null,
            builder,
            false
        )
        val btnTidak = dialogLayout.findViewById<Button>(R.id.btnBatal)
        val btnYa = dialogLayout.findViewById<Button>(R.id.btnOK)
        btnYa.setOnClickListener(CreateAccountCancelListener(this@CreateAccountActivity))

        btnTidak.setOnClickListener(CreateAccountDismissListener(this@CreateAccountActivity))

        dialog = builder.create()
        dialog.window?.let { AppUtils.setWindowBackground(0, it) }
        dialog.show()
    }

    fun setBackVisible(visible: Boolean) {
        if (visible)
            (binding as ProgressAppBarBinding).imgBack.show()
        else
            (binding as ProgressAppBarBinding).imgBack.hide()
    }

    /**
     * The header is added before the commit, and updateHeader is not called here, so the bar keeps
     * its previous look until it is redrawn. animate only controls the enter, exit and pop
     * animations.
     */
    fun pushFragment(fragment: Fragment, title: String, progress: Int, animate: Boolean) {
        supportFragmentManager.beginTransaction().let {
            headers.add(Header(title, progress))

            if (animate) it.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )

            it.replace(R.id.frame_container, fragment)
            it.addToBackStack(null)
            it.commit()
        }
    }

    // Starts a new header stack with this fragment, always animated
    fun replaceFragment(fragment: Fragment, title: String, progress: Int) {
        supportFragmentManager.beginTransaction().let {
            // After clearing, the new entry is the only header, so a later back press off this
            // screen goes to showExitDialog.
            headers.clear()
            headers.add(Header(title, progress))

            it.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )

            it.replace(R.id.frame_container, fragment)
            it.addToBackStack(null)
            it.commit()
        }
    }

    /**
     * The default first screen is the consent page at step 0, where updateHeader hides the bar and
     * the close icon.
     */
    open fun init() {
        val fragment = ConsentFragment()

        pushFragment(fragment, resources.getString(R.string.things_to_note), 0, false)
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The pid is stored so setUpViews can tell a configuration change from a process restart.
        outState.putString("process-id", android.os.Process.myPid().toString())
        // Titles and steps are saved as two parallel arrays in header order; setUpViews pairs them
        // back by index.
        outState.putStringArrayList("header-titles", ArrayList(headers.map { it.title }))
        outState.putIntArray("header-progress", headers.map { it.progress }.toIntArray())
    }

    /**
     * progress is the step number that updateHeader turns into visibility choices and a percentage
     * of 6.
     */
    data class Header(val title: String, val progress: Int)

    companion object {
        const val INITIAL_PROGRESS = 0
    }
}

/*
 * Runs the account-opening flow as a stack of fragments in one container, with a parallel list of
 * Header entries. The last header sets the toolbar title, the animated progress bar and a step
 * caption counting to 5. pushFragment appends to both stacks, and onBackPressCallback pops both
 * or, when one screen remains, shows a confirmation bottom sheet. updateHeader redraws from the
 * top header, and the list survives recreation through onSaveInstanceState and restoreHeaders.
 * State saved by another process instead sends the app back to SplashActivity.
 */
package com.elvera.mbanking.view.onboarding

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.elvera.mbanking.R
import com.elvera.mbanking.SplashActivity
import app.ekyc.taspen.otp.EkycUploadFragment
import app.ekyc.taspen.otp.ThingsToNoteFragment
import app.onboarding.BottomSheetConfirmListener
import app.onboarding.CreateAccountBackListener
import app.onboarding.CreateAccountDialogListener
import app.onboarding.CreateAccountToolbarListener
import com.elvera.mbanking.databinding.LoadingBinding
import app.ui.listener.BindingActivity
import app.ui.sheet.ConfirmationBottomSheet
import app.util3.AppHelper
import androidx.viewbinding.ViewBinding
open class CreateAccountNewActivity : BindingActivity<ViewBinding>() {

    /**
     * Parallel to the fragment back stack: each pushFragment adds one entry and each pop in
     * onBackPressCallback removes the last one.
     */
    val headers = ArrayList<Header>()
    private val sharedState by lazy { AppHelper() }

    /**
     * Set only in init from the "onboarding" extra; when true, the flow starts at the upload
     * screen at step 2.
     */
    private var isStartVisible = false

    var otpPending = false

    open fun updateHeader() {

        // Requires at least one header, since last() throws on an empty list.
        val progress = headers.last().progress
        (binding as LoadingBinding).apply {
            toolbar.apply {
                // These dimension resources are resolved to pixels below. For example, a
                // 26-character title is over 24 but not over 32, so it uses text_14.
                val textSize = when {
                    headers.last().title.length > 32 -> R.dimen.text_12
                    headers.last().title.length > 24 -> R.dimen.text_14
                    else -> R.dimen.text_16
                }

                setTitleSize(this@CreateAccountNewActivity.resources.getDimension(textSize))

                setText(headers.last().title)
            }

            // Steps 0 and 5 hide the bar, caption and end drawable. Step 2 shows them but hides
            // the start drawable. Step 6 shows the bar and caption without the end drawable, and
            // other steps show all three.
            when (progress) {
                0, 5 -> {
                    pbProgress.visibility = View.GONE
                    messageText.visibility = View.GONE
                    toolbar.setDrawableEndVisibility(false)
                }
                2 -> {
                    pbProgress.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    // Only this branch changes the start drawable; the other branches leave it as
                    // it was.
                    setStartDrawableVisible(false)
                    toolbar.setDrawableEndVisibility(true)
                }
                6 -> {
                    pbProgress.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    toolbar.setDrawableEndVisibility(false)
                }
                else -> {
                    pbProgress.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    toolbar.setDrawableEndVisibility(true)
                }
            }

        }
        // Integer percentage of six steps, e.g. step 2 gives 33 and step 6 gives 100.
        val progressPercent = progress * 100 / 6
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            animateProgress((binding as LoadingBinding).pbProgress, progressPercent)
        } else {
            (binding as LoadingBinding).pbProgress.progress = progressPercent
        }

        // The caption text is set even for steps 0 and 5, where the caption is hidden.
        updateStepsText(progress)
    }

    override fun onBackPressed() {
        onBackPressCallback()
    }

    /**
     * Swallows the press, asks to cancel, or pops one screen. On the OTP page with otpPending
     * false it pops directly, whatever the header count.
     */
    override fun onBackPressCallback() {
        // On the OTP page back pops directly unless otpPending is set
        if (!(headers.last().title == getString(R.string.verifikasi_otp) && !otpPending)) {

            //Back is ignored on the OTP page while otpPending is set
            if (headers.last().title == getString(R.string.verifikasi_otp) && otpPending) {
                otpPending.toString()
                return
            }

            // The first screen has nothing to pop under it, so leaving asks for confirmation
            // through the bottom sheet.
            if (headers.size <= 1) {
                showCancelDialog()
                return
            }
        }
        // The fragment and its header are removed together; the header is redrawn immediately,
        // although popBackStack runs asynchronously.
        supportFragmentManager.popBackStack()
        headers.removeAt(headers.size - 1)
        updateHeader()
    }

    override fun createBinding() = LoadingBinding.inflate(layoutInflater)

    override fun setUpViews(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // A pid other than the saved one means the process was recreated. The flow then
            // restarts from the splash screen in a cleared task, and the resulting isFinishing
            // skips both restore and init.
            if (android.os.Process.myPid().toString() != savedInstanceState.getString("process-id")) {
                val intent = Intent(applicationContext, SplashActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        }

        if(!isFinishing) {
            // Any failed restore (missing, empty or mismatched arrays) starts the flow anew
            // through init.
            if (savedInstanceState != null && restoreHeaders(savedInstanceState)) {
                updateHeader()
            } else {
                init()
            }
        }
    }

    /**
     * Rebuilds headers from the two parallel arrays saved in onSaveInstanceState. It returns false
     * and leaves headers untouched unless both arrays exist, are non-empty and have equal length.
     */
    private fun restoreHeaders(state: Bundle): Boolean {
        val titles = state.getStringArrayList("header-titles") ?: return false
        val progress = state.getIntArray("header-progress") ?: return false
        if (titles.isEmpty() || titles.size != progress.size) return false
        // Cleared first so a restore never appends to entries already present.
        headers.clear()
        titles.forEachIndexed { i, title -> headers.add(Header(title, progress[i])) }
        return true
    }

    override fun setUpListeners() {

        val listener = CreateAccountBackListener(this)
        (binding as LoadingBinding).apply {
            toolbar.setOnToolbarDrawableStartClick(listener)
            toolbar.setOnToolbarDrawableEndClick(
                CreateAccountToolbarListener(this@CreateAccountNewActivity)
            )
        }


    }

    /**
     * The header is added before the commit, and the toolbar is not redrawn here. animate only
     * selects the slide animations for enter, exit and pop.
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

    open fun init() {
        // A missing extra counts as false, which leads to the notes screen at step 0.
        isStartVisible = intent.getBooleanExtra("onboarding", false)
        if (isStartVisible) {
            val fragment = EkycUploadFragment()
            pushFragment(fragment, resources.getString(R.string.create_account), 2, true)
        } else {
            val fragment = ThingsToNoteFragment()
            pushFragment(fragment, resources.getString(R.string.things_to_note), 0, false)
        }
    }

    fun setStartDrawableVisible(visible: Boolean) {
        (binding as LoadingBinding).toolbar.setDrawableStartVisibility(visible)
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("process-id", android.os.Process.myPid().toString())
        outState.putStringArrayList("header-titles", ArrayList(headers.map { it.title }))
        outState.putIntArray("header-progress", headers.map { it.progress }.toIntArray())
    }

    /**
     * Animates the bar's progress property from its current value to progressTo, slowing down near
     * the end.
     */
    fun animateProgress(progressBar: ProgressBar, progressTo: Int) {
        val animation = ObjectAnimator.ofInt(
            progressBar,
            "progress",
            progressBar.progress,
            progressTo)
        animation.apply {
            duration = 500 // 0.5 second
            // Starting another animation on the same bar and property cancels one still running,
            // so quick step changes do not overlap.
            setAutoCancel(true)
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    /**
     * Builds the caption from the steps and of strings with a fixed total of 5. Step 6 is shown as
     * 5, so the last step reads 5 of 5 rather than 6 of 5; step 3 gives 3 of 5.
     */
    fun updateStepsText(progress: Int) {
        val steps = "${getString(R.string.steps)}"
        val of = " ${getString(R.string.of)} "
        val text = "$steps $progress$of${5}"
        if (progress == 6) {
            val text2 = "$steps ${progress - 1}$of${5}"
            (binding as LoadingBinding).messageText.text = text2
        } else {
            (binding as LoadingBinding).messageText.text = text
        }
    }

    /**
     * Each call shows a new sheet. The continue (fill) button gets a listener built on the shown
     * sheet, and the cancel (outline) button gets one built on this activity.
     */
    fun showCancelDialog() {
        val title = getString(R.string.cancel_open_account)
        val description = getString(R.string.cancel_open_account_description)
        val cancelLabel = getString(R.string.cancel_label)
        val continueLabel = getString(R.string.action_continue)

        val bottomSheet = ConfirmationBottomSheet(
            logo = R.drawable.icon_error_broken_heart,
            title = title,
            subTitle = description,
            outlineButtonText = cancelLabel,
            fillButtonText = continueLabel
        )
        val shownSheet = bottomSheet.show(supportFragmentManager)
        shownSheet.setFillListener(BottomSheetConfirmListener(shownSheet))
        shownSheet.setOutlineListener(CreateAccountDialogListener(this))
    }

    /**
     * progress is the step number that updateHeader turns into visibility choices, a percentage of
     * 6 and the step caption.
     */
    data class Header(val title: String, val progress: Int)

    companion object {
        const val INITIAL_PROGRESS = 0
    }
}

/*
 * Shows a scheduled activation with its date and time taken from intent extras, after
 * PreVKYCNewActivity's onCreate has run. onCreate builds a DetailButtonsBinding by hand and
 * replaces the content view with its root. It then hides the toolbar's start drawable, fills the
 * two text views and attaches the two button actions. bindingActivationScheduled is lateinit and
 * assigned only inside onCreate, after super.onCreate, so it cannot be read before that
 * assignment.
 */
package com.elvera.mbanking.view.onboarding

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import app.format.setClickListener
import app.onboarding.ExitScheduledDialogAction
import app.onboarding.RefreshScheduledAction
import app.ui.binding.DetailButtonsBinding

class ActivationScheduledNewActivity : PreVKYCNewActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var bindingActivationScheduled: DetailButtonsBinding
    var date = ""
    var time = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block returns the binding through return@run once all eight views are found.
        // Otherwise id holds the first view that was null, and the block throws with its resource
        // name, so onCreate stops before setContentView.
        bindingActivationScheduled = run {
            val view = layoutInflater.inflate(R.layout.activity_activation_scheduled_new, null, false)
            var id = R.id.btn_call_again
            val btnCallAgain = view.findViewById<Button>(R.id.btn_call_again)
            if (btnCallAgain != null) {
                id = R.id.btn_ok
                val btnOk = view.findViewById<Button>(R.id.btn_ok)
                if (btnOk != null) {
                    id = R.id.ll_button
                    val llButton = view.findViewById<LinearLayout>(R.id.ll_button)
                    if (llButton != null) {
                        id = R.id.ll_image
                        val llImage = view.findViewById<LinearLayout>(R.id.ll_image)
                        if (llImage != null) {
                            id = R.id.ll_info
                            val llInfo = view.findViewById<LinearLayout>(R.id.ll_info)
                            if (llInfo != null) {
                                id = R.id.toolbar
                                val toolbar = view.findViewById<MNCNewToolbar>(R.id.toolbar)
                                if (toolbar != null) {
                                    id = R.id.tv_date
                                    val tvDate = view.findViewById<TextView>(R.id.tv_date)
                                    if (tvDate != null) {
                                        id = R.id.tv_time
                                        val tvTime = view.findViewById<TextView>(R.id.tv_time)
                                        if (tvTime != null) {
                                            // The root is cast to LinearLayout, so the layout's
                                            // root must be one or the cast throws.
                                            return@run DetailButtonsBinding(view as LinearLayout, btnCallAgain, btnOk,
                                                    llButton, llImage, llInfo, toolbar, tvDate, tvTime)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Runs after super.onCreate, so this layout replaces any content view set earlier.
        setContentView(bindingActivationScheduled.root)
        bindingActivationScheduled.apply {

            toolbar.setDrawableStartVisibility(false)

        }
        intent.getBooleanExtra("is_missed", false)
        // The date comes from the key date_key and the time from the key time; a missing extra
        // leaves the empty string.
        intent.getStringExtra("date_key")?.let { date = it }
        intent.getStringExtra("time")?.let { time = it }
        bindingActivationScheduled.apply {
            // tvBuddyTitle receives the date and tvLabel1 the time.
            tvBuddyTitle.text = date
            tvLabel1.text = time
        }
        bindingActivationScheduled.apply {
            // Each action object gets this activity: button registers RefreshScheduledAction and
            // button2 ExitScheduledDialogAction, both passing false as the first argument.
            button.setClickListener(false, RefreshScheduledAction(this@ActivationScheduledNewActivity))
            button2.setClickListener(false, ExitScheduledDialogAction(this@ActivationScheduledNewActivity))
        }
    }
}

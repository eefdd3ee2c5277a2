/*
 * Shows an activation schedule screen whose layout switches between two view groups depending on
 * whether the call was missed, and displays a date-time string from the intent. createBinding
 * builds a ButtonsBinding by hand from the inflated layout. setUpViews reads the extras and
 * applies them, and setUpListeners wires the one button that closes the screen.
 */
package com.elvera.mbanking.view.onboarding

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import app.format.setClickListener
import app.ui.binding.ButtonsBinding
import app.ui.listener.BindingActivity

class ActivationScheduledActivity : BindingActivity<ViewBinding>() {
    var isMissed = false
    var dateTime = ""

    /**
     * Views are checked in the order listed, with id updated before each lookup so the thrown
     * exception names the first missing view. The root is cast to LinearLayout, so the layout's
     * root must be one.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_activation_scheduled, null, false)
        var id = R.id.btn_call_again
        val btnCallAgain = view.findViewById<Button>(R.id.btn_call_again)
        if (btnCallAgain != null) {
            id = R.id.btn_ok
            val btnOk = view.findViewById<Button>(R.id.btn_ok)
            if (btnOk != null) {
                id = R.id.btn_set_schedule
                val btnSetSchedule = view.findViewById<Button>(R.id.btn_set_schedule)
                if (btnSetSchedule != null) {
                    id = R.id.ll_call_again
                    val llCallAgain = view.findViewById<LinearLayout>(R.id.ll_call_again)
                    if (llCallAgain != null) {
                        id = R.id.ll_ok
                        val llOk = view.findViewById<LinearLayout>(R.id.ll_ok)
                        if (llOk != null) {
                            id = R.id.tv_date_time
                            val tvDateTime = view.findViewById<TextView>(R.id.tv_date_time)
                            if (tvDateTime != null) {
                                return ButtonsBinding(view as LinearLayout, btnCallAgain, btnOk, btnSetSchedule,
                                        llCallAgain, llOk, tvDateTime)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        // is_missed defaults to false, and a missing date_time extra leaves dateTime as the empty
        // string.
        isMissed = intent.getBooleanExtra("is_missed", false)
        intent.getStringExtra("date_time")?.let { dateTime = it }

        (binding as ButtonsBinding).apply {

            // linearLayout1 and linearLayout always get opposite visibility, so exactly one of
            // them shows.
            if (isMissed) {
                linearLayout1.visibility = View.GONE
                linearLayout.visibility = View.VISIBLE
            } else {
                linearLayout1.visibility = View.VISIBLE
                linearLayout.visibility = View.GONE
            }

            versionText.text = dateTime

        }
    }

    override fun setUpListeners() {
        (binding as ButtonsBinding).apply {

            // button2 only finishes this activity and starts nothing else.
            button2.setClickListener { finish() }

        }
    }
}

/*
 * Shows the queue screen on top of PreVKYCActivity. After the superclass onCreate it inflates
 * activity_queue, binds two buttons and wires them to the schedule and close click actions.
 * setContentView here replaces any content view the superclass set.
 */
package com.elvera.mbanking.view.onboarding

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import com.elvera.mbanking.R
import app.ui.binding.TwoButtonBinding
import app.format.setClickListener
import app.onboarding.QueueCloseClick
import app.onboarding.QueueScheduleClick
import app.util2.applySavedLanguage
class QueueActivity: PreVKYCActivity() {
    lateinit var bindingQueueActivity: TwoButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_queue, null, false)
        // missingId follows each lookup, so the exception names the first absent button.
        var missingId = R.id.btn_call_again
        val button = view.findViewById<Button>(R.id.btn_call_again)
        if (button != null) {
            missingId = R.id.btn_set_schedule
            val button1 = view.findViewById<Button>(R.id.btn_set_schedule)
            if (button1 != null) {
                bindingQueueActivity = TwoButtonBinding(view as LinearLayout, button, button1)
                setContentView(bindingQueueActivity.root)
                bindingQueueActivity.btnNext.setClickListener(action = QueueScheduleClick(this))
                bindingQueueActivity.btnBack.setClickListener(action = QueueCloseClick(this))
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Wraps the base context with the saved language before the activity reads any resources.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(applySavedLanguage(newBase))
    }
}

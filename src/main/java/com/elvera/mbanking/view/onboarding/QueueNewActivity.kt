/*
 * Shows the newer queue screen on top of PreVKYCNewActivity and inherits its listener callbacks
 * and submitCustomerData. After the superclass onCreate it inflates activity_queue_new and binds
 * two buttons, two layouts and the toolbar. The result becomes the content view and replaces any
 * the superclass set. The toolbar's start drawable is hidden, as in the parent's setUpViews.
 */
package com.elvera.mbanking.view.onboarding

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import app.ui.binding.ToolbarButtonsBinding
import app.format.setClickListener
import app.onboarding.QueueNewCloseClick
import app.onboarding.QueueNewScheduleClick
import app.util2.applySavedLanguage
class QueueNewActivity: PreVKYCNewActivity() {
    lateinit var bindingQueueNewActivity: ToolbarButtonsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_queue_new, null, false)
        // missingId tracks each lookup in turn, so if both buttons exist but ll_button is absent,
        // the message names ll_button.
        var missingId = R.id.btn_call_again
        val button = view.findViewById<Button>(R.id.btn_call_again)
        if (button != null) {
            missingId = R.id.btn_set_schedule
            val button1 = view.findViewById<Button>(R.id.btn_set_schedule)
            if (button1 != null) {
                missingId = R.id.ll_button
                val layout = view.findViewById<LinearLayout>(R.id.ll_button)
                if (layout != null) {
                    missingId = R.id.ll_info
                    val layout1 = view.findViewById<LinearLayout>(R.id.ll_info)
                    if (layout1 != null) {
                        missingId = R.id.toolbar
                        val toolbar = view.findViewById<MNCNewToolbar>(R.id.toolbar)
                        if (toolbar != null) {
                            bindingQueueNewActivity = ToolbarButtonsBinding(view as LinearLayout, button, button1, layout, layout1, toolbar)
                            setContentView(bindingQueueNewActivity.rootLayout)
                            bindingQueueNewActivity.toolbar.setDrawableStartVisibility(false)
                            // secondaryButton gets the schedule action and primaryButton the close
                            // action.
                            bindingQueueNewActivity.secondaryButton.setClickListener(action = QueueNewScheduleClick(this))
                            bindingQueueNewActivity.primaryButton.setClickListener(action = QueueNewCloseClick(this))
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Wraps the base context with the saved language so this screen's resources use it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(applySavedLanguage(newBase))
    }
}

/*
 * Shows the closing screen of registration, with an OK button and three contact options.
 * createBinding inflates the layout by hand and packs its views into a ToolbarSectionsBinding.
 * setUpViews and setUpListeners cast the inherited binding back to that type, so they rely on
 * createBinding having returned it. The OK button opens a message dialog whose action is a
 * CloseThankYouAction for this activity. The three contact sections dial a phone number, compose
 * an email or open WhatsApp.
 */
package com.elvera.mbanking.view.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import app.ui.listener.BindingActivity
import app.ui.binding.ToolbarSectionsBinding
import app.format.setClickListener
import app.feature.listener.RequestStatus
import app.onboarding.CloseThankYouAction
import app.util2.openWhatsAppWithDefault
import app.util2.showMessageDialog

class ThankYouNewActivity : BindingActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_thank_you_new, null, false)
        // missingId always holds the ID about to be looked up, so when a lookup returns null the
        // exception below names that view. For example, if ll_email is absent, the first two
        // lookups succeed, missingId is R.id.ll_email and the message names that entry.
        var missingId = R.id.btn_ok
        val button = view.findViewById<Button>(R.id.btn_ok)
        if (button != null) {
            missingId = R.id.ll_call_center
            val callCenterLayout = view.findViewById<LinearLayout>(R.id.ll_call_center)
            if (callCenterLayout != null) {
                missingId = R.id.ll_email
                val emailLayout = view.findViewById<LinearLayout>(R.id.ll_email)
                if (emailLayout != null) {
                    missingId = R.id.ll_whatsapp
                    val whatsappLayout = view.findViewById<LinearLayout>(R.id.ll_whatsapp)
                    if (whatsappLayout != null) {
                        missingId = R.id.toolbar
                        val toolbar = view.findViewById<MNCNewToolbar>(R.id.toolbar)
                        if (toolbar != null) {
                            missingId = R.id.tv_phone
                            val phoneText = view.findViewById<TextView>(R.id.tv_phone)
                            if (phoneText != null) {
                                missingId = R.id.tv_question
                                val questionText = view.findViewById<TextView>(R.id.tv_question)
                                if (questionText != null) {
                                    // The layout's root must be a LinearLayout; otherwise this
                                    // cast throws ClassCastException instead of the missing-view
                                    // error.
                                    return ToolbarSectionsBinding(
                                        view as LinearLayout,
                                        button,
                                        callCenterLayout,
                                        emailLayout,
                                        whatsappLayout,
                                        toolbar,
                                        phoneText,
                                        questionText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Hides the toolbar's start drawable for this screen.
     */
    override fun setUpViews(savedInstanceState: Bundle?) {
        (binding as ToolbarSectionsBinding).toolbar.setDrawableStartVisibility(false)
    }

    override fun setUpListeners() {
        val binding = binding as ToolbarSectionsBinding
        binding.actionButton.setClickListener {
            // The exit dialog uses the NO_TYPE status and an exit label, and choosing its action
            // runs CloseThankYouAction with this activity.
            showMessageDialog(
                preferenceHelper,
                getString(R.string.registration_finished_message),
                RequestStatus.NO_TYPE,
                R.drawable.alert_dialog_ic_keluar,
                getString(R.string.exit_keluar_label),
                CloseThankYouAction(this)
            )
        }
        binding.sectionThreeLayout.setClickListener {
            openWhatsAppWithDefault()
        }
        binding.sectionTwoLayout.setClickListener {
            // ACTION_SENDTO with a mailto URI is offered only to email apps. The recipient comes
            // from a string resource and is passed in the to query parameter, not in the address
            // part.
            startActivity(
                Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("mailto:?to=" + getString(R.string.thank_email_desc))
                )
            )
        }
        binding.sectionOneLayout.setClickListener {
            // ACTION_DIAL only fills the number into the dialer, so no call permission is needed
            // and the user still has to press call.
            startActivity(
                Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:5550100")
                }
            )
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}

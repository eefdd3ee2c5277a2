/*
 * Plays a success animation once a credit card application has finished, then wipes the
 * application data kept in GlobalPrefs and in CcDocuments. A back press and the dashboard button
 * both lead to finishToHome, so there is only one way out of this screen. finishToHome starts
 * HomeActivity and ends every activity in the task, so the application flow cannot be reopened by
 * going back.
 */
package com.elvera.mbanking.view.qualeBex.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.api2.ViewBindingFragment
import app.qualebex.listeners.SuccessAnimationTask
import app.format.setClickListener
import app.util3.GlobalPrefs
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentSuccessScreenCCBinding
import com.elvera.mbanking.view.dashboard.HomeActivity
import org.koin.android.ext.android.inject

class SuccessScreenCCFragment : ViewBindingFragment<FragmentSuccessScreenCCBinding>() {

    val globals: GlobalPrefs by inject()

    companion object {
        const val REQUEST_PLACEHOLDER_ZERO = 0
    }

    override fun createBindingInflater(): (
    LayoutInflater,
    ViewGroup?,
    Boolean
    ) -> FragmentSuccessScreenCCBinding = FragmentSuccessScreenCCBinding::inflate

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding?.run {

            // Passing 0 for both the enter and exit animation turns off the activity transition
            // animation.
            activity?.overridePendingTransition(0,0)

            lottieSuccessTransition.setAnimation(R.raw.transition_yellow)
            lottieSuccessTransition.playAnimation()

            // SuccessAnimationTask gets the binding and runs on the view's UI queue 1500 ms after
            // the Lottie animation starts.
            lottieSuccessTransition.postDelayed(
                SuccessAnimationTask(this),
                1500,
            )
        }

        // Clear the data collected during the credit card application
        globals.tempUserData = null
        com.elvera.mbanking.view.qualeBex.model.CcDocuments.clear()
        // Turning flaG_GET_USER off means that TermsAndConditionCCFragment.onCardInfoLoaded will
        // map and store fresh tempUserData on the next application.
        globals.pinAttempts = 0
        globals.flaG_GET_USER = false
        globals.lastLoginDate = ""

        // The callback is enabled at once and is bound to viewLifecycleOwner, so it is removed
        // with the view; until then a back press goes home instead of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishToHome()
            }
        })

        binding?.btnBackToDashboard?.setClickListener {
                finishToHome()
        }

    }

    /**
     * isLoading is cleared before navigating, and finishAffinity then closes this activity and
     * every activity below it in the same task.
     */
    private fun finishToHome() {
        globals.isLoading = false
        with(globals) {
            setLogoutTime(REQUEST_PLACEHOLDER_ZERO, requireActivity())
            val intent = Intent(activity, HomeActivity::class.java)
            setFromRek(false, activity)
            startActivity(intent)
            activity?.finishAffinity()
        }
    }

}

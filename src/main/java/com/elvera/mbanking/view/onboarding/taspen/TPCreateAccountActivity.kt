/*
 * Runs the account onboarding flow. Depending on the intent it starts at an upload step or at a
 * landing step, and it redraws the progress header from the progress value of the newest header.
 * init picks the first fragment and its progress, updateHeader turns that progress into bar and
 * toolbar visibility plus a percentage, and onDestroy clears the shared loading flag.
 */
package com.elvera.mbanking.view.onboarding.taspen

import android.os.Bundle
import android.view.View
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.CreateAccountNewActivity
import com.elvera.mbanking.databinding.LoadingBinding
import app.ekyc.taspen.otp.EkycUploadFragment
import app.ekyc.taspen.otp.TaspenLandingFragment
import app.util3.GlobalPrefs

class TPCreateAccountActivity : CreateAccountNewActivity() {

    override fun updateHeader() {

        val binding = binding as LoadingBinding
        val headers = headers
        // headers must hold at least one entry, because last() throws on an empty list.
        val currentStep = headers.last().progress

        // Steps 0 and 5 hide the bar. Step 2 shows it and hides the start icon. Step 6 shows it
        // without the end icon, and every other step shows it with the end icon.
        when (currentStep) {
            0 -> {
                binding.pbProgress.visibility = View.GONE
                binding.messageText.visibility = View.GONE
                binding.toolbar.setDrawableEndVisibility(false)
            }

            2 -> {
                binding.pbProgress.visibility = View.VISIBLE
                binding.messageText.visibility = View.VISIBLE
                setStartDrawableVisible(false)
                binding.toolbar.setDrawableEndVisibility(true)
            }

            5 -> {
                binding.pbProgress.visibility = View.GONE
                binding.messageText.visibility = View.GONE
                binding.toolbar.setDrawableEndVisibility(false)
            }

            else -> {
                binding.pbProgress.visibility = View.VISIBLE
                binding.messageText.visibility = View.VISIBLE
                if (currentStep == 6)
                    binding.toolbar.setDrawableEndVisibility(false)
                else
                    binding.toolbar.setDrawableEndVisibility(true)
            }
        }

        val totalSteps = 6
        // Integer division rounds down: step 2 gives 33, step 4 gives 66 and step 6 gives 100.
        val progress = (currentStep * 100) / totalSteps
        // The OTP screen hides the bar and message whatever its step, overriding the choice made
        // above.
        if (headers.last().title == getString(R.string.verifikasi_otp)) {
            binding.pbProgress.visibility = View.GONE
            binding.messageText.visibility = View.GONE
        }

        animateProgress(binding.pbProgress, progress)
        updateStepsText(currentStep)
    }

    override fun init() {
        val isFromEkyc = intent.getBooleanExtra("ekyc", false)
        val isProcess = intent.getBooleanExtra("IS_ALREADY_PROCESS", false)

        val productModel = intent.getStringExtra("PRODUCT_MODEL") ?: ""

        // The photo preview screen sets this, so the flow jumps straight to upload at progress 2.
        if (isFromEkyc) {
            pushFragment(
                EkycUploadFragment(),
                resources.getString(R.string.taspen),
                progress = 2,
                animate = false
            )
        } else {
            pushFragment(
                TaspenLandingFragment().apply {
                    arguments = Bundle().apply {
                        putString("PRODUCT_MODEL", productModel)
                    }
                },
                resources.getString(R.string.taspen),
                progress = 0,
                animate = false
            )
        }
    }

    override fun onDestroy() {
        // Reset so that the shared loading flag does not stay set after this flow closes.
        GlobalPrefs.getInstance().isLoading = false
        super.onDestroy()
    }
}

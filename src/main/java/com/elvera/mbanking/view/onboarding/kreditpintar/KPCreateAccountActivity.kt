/*
 * Runs the account-creation flow of CreateAccountActivity, starting with a KpBundlingFragment step
 * titled with the choose_product string. updateHeader reads the most recently pushed header to
 * size the title, show or hide the progress bar and second image, and set the progress value. The
 * toolbar's first image goes back and its second image shows the exit dialog.
 */
package com.elvera.mbanking.view.onboarding.kreditpintar

import android.os.Build
import android.view.View
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.CreateAccountActivity
import com.elvera.mbanking.databinding.ProgressAppBarBinding
import app.format.setClickListener
import app.address.form.KpBundlingFragment

class KPCreateAccountActivity : CreateAccountActivity() {

    override fun updateHeader() {
        val binding = binding as ProgressAppBarBinding
        // Needs at least one pushed header, because last() throws on an empty list. Titles over 32
        // characters get size 12, 25 to 32 characters get 15, and shorter ones get 18.
        val title = headers.last().title
        if (title.length > 32) binding.titleText.textSize = 12f
        else if (title.length > 24) binding.titleText.textSize = 15f
        else binding.titleText.textSize = 18f
        binding.titleText.text = title
        val step = headers.last().progress
        // Step 0 hides both views, step 8 shows only the bar, other steps show both, and -1 hides
        // the bar but keeps the second image.
        if (step != -1) {
            when (step) {
                0 -> {
                    binding.progressBar.visibility = View.GONE
                    binding.secondImage.visibility = View.GONE
                }
                8 -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.secondImage.visibility = View.GONE
                }
                else -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.secondImage.visibility = View.VISIBLE
                }
            }
        } else {
            binding.progressBar.visibility = View.GONE
            binding.secondImage.visibility = View.VISIBLE
        }

        // Integer percentage over six steps; for example, step 3 gives 300 / 6 = 50. The animated
        // setter exists only from API 24 (N).
        val progress = step * 100 / 6
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.progressBar.setProgress(progress, true)
        else binding.progressBar.progress = progress
    }

    override fun init() {
        val onboarding: Boolean = intent.getBooleanExtra("onboarding", false)
        pushFragment(
            fragment = KpBundlingFragment(),
            title = resources.getString(R.string.choose_product),
            progress = 0,
            false
        )
    }

    override fun setUpListeners() {
        super.setUpListeners()
        val binding = binding as ProgressAppBarBinding
        binding.firstImage.setClickListener { this.onBackPressCallback() }
        binding.secondImage.setClickListener { this.showExitDialog() }
    }
}

/*
 * Keeps the VA form's clear icon and Next button in step with the VA number field after each edit.
 * The clear icon shows whenever there is text. Next is enabled only when there is text and the
 * activity's allowEdit flag is false, and it reads that flag from the activity on every call.
 */
package com.elvera.mbanking.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.elvera.mbanking.databinding.VAFormBinding
import com.elvera.mbanking.R

class ButtonStateWatcher(
    private val binding: VAFormBinding,
    private val activity: VAFormNewActivity
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        if (s.isNotEmpty()) {
            binding.imgClearText.visibility = View.VISIBLE
        } else {
            binding.imgClearText.visibility = View.GONE
        }

        // The button is only enabled here once the source account is fixed
        if (s.isNotEmpty() && !activity.allowEdit) {
            binding.btnNext.isEnabled = true
            binding.btnNext.setBackgroundResource(R.drawable.button)
        } else {
            binding.btnNext.isEnabled = false
            binding.btnNext.setBackgroundResource(R.drawable.button_opacity)
        }
    }

    /**
     * Only the finished text matters, so the before and during callbacks are left empty.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}

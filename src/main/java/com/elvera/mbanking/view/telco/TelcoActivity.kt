/*
 * Hosts the prepaid purchase screen by inflating a header layout and placing a PrepaidFragment in
 * its frame. Any favourite number that arrived in the launching intent is handed to that fragment.
 * The header's back control finishes the activity. Tapping the prepaid tab restyles both tab
 * labels so prepaid shows as selected.
 */
package com.elvera.mbanking.view.telco

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.AppBarHeaderBinding
import app.prepaid.PrepaidFragment
import app.format.setClickListener
import com.elvera.mbanking.R

class TelcoActivity : BaseViewBindingActivity<ViewBinding>() {

    companion object {
        /**
         * Tab index passed to initPage4EachTab when the prepaid tab is tapped.
         */
        const val initialIndex = 0
    }

    private var favoriteNumber: String = ""

    override fun createBinding(): ViewBinding = AppBarHeaderBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // createBinding returns an AppBarHeaderBinding, so this cast matches the binding held by
        // the base class.
        val binding = binding as AppBarHeaderBinding

        // When the extra is absent, getStringExtra returns null and an empty favourite number
        // is passed on instead.
        favoriteNumber = intent.getStringExtra("extra_data_from_favorite") ?: ""

        // Replace leaves only the new PrepaidFragment in R.id.frame, and the number travels under
        // the argument key favoriteNumber.
        supportFragmentManager.beginTransaction()
            .apply {
                replace(
                    R.id.frame,
                    PrepaidFragment().apply {
                        arguments = Bundle().apply {
                            putString("favoriteNumber", favoriteNumber)
                        }
                    }
                )
            }
            .commit()
    }

    override fun initListeners() {
        val binding = binding as AppBarHeaderBinding

        binding.imgBack.setClickListener {
            finish()
        }

        binding.txtPrepaid.setClickListener {
            initPage4EachTab(initialIndex)
        }
    }

    private fun initPage4EachTab(index: Int) {
        // Prepaid gets white text on the selected background, and postpaid gets greyish text on
        // the deselected one.
        with(binding as AppBarHeaderBinding) {
            //Prepaid
            txtPrepaid.setTextColor(ContextCompat.getColor(this@TelcoActivity, R.color.colorWhite))
            txtPostpaid.setTextColor(ContextCompat.getColor(this@TelcoActivity, R.color.colorGreyish))

            txtPrepaid.setBackgroundResource(R.drawable.rekening_select)
            txtPostpaid.setBackgroundResource(R.drawable.rekening_diselect)
        }
    }
}

/*
 * Hosts two voucher tabs in one container, switching between the full voucher list and the user's
 * own vouchers. Each switch restyles both header labels and replaces the fragment in
 * frameSimulasi. initViews picks the first tab from the launching intent, and onVoucherResult lets
 * callers jump to the own-vouchers tab.
 */
package com.elvera.mbanking.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.ActivityVoucherBinding
import app.format.setClickListener
import app.api2.VoucherFragment
import app.api2.VoucherListFragment
import app.ui.listener.BaseViewBindingActivity
import androidx.viewbinding.ViewBinding

class  VoucherActivity : BaseViewBindingActivity<ActivityVoucherBinding>() {

    override fun createBinding() = ActivityVoucherBinding.inflate(layoutInflater)


    /**
     * Both fragments are built on first use, and the same instances are put back on every switch
     * rather than new ones.
     */
    private val listVoucherFragment by lazy { VoucherListFragment() }
    private val myVoucherFragment by lazy { VoucherFragment() }
    /**
     * Swaps whatever sits in frameSimulasi for the given fragment; commit schedules the change
     * rather than applying it at once.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.frameSimulasi,
                fragment
            )
            commit()
        }
    }

    /**
     * Marks the list tab selected and the other unselected, then asks the list to fetch again, so
     * vouchers reload every time this tab is chosen, including the first call from initViews.
     */
    private fun showListVoucher() {
        binding.txtListvoucher.setBackgroundResource(R.drawable.rekening_select)
        binding.txtListvoucher.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.txtMyvoucher.setBackgroundResource(R.drawable.rekening_diselect)
        binding.txtMyvoucher.setTextColor(ContextCompat.getColor(this, R.color.colorDarkSlateBlue))
        replaceFragment(listVoucherFragment)
        listVoucherFragment.fetchVouchers()
    }

    private fun showMyVoucher() {
        binding.txtMyvoucher.setBackgroundResource(R.drawable.rekening_select)
        binding.txtMyvoucher.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.txtListvoucher.setBackgroundResource(R.drawable.rekening_diselect)
        binding.txtListvoucher.setTextColor(ContextCompat.getColor(this, R.color.colorDarkSlateBlue))
        replaceFragment(myVoucherFragment)
    }

    /** A voucher used from the list: the user's own vouchers are shown. */
    fun onVoucherResult() = showMyVoucher()

    /**
     * A missing "isFrom" key makes getString return null, and Kotlin's null-safe equals treats
     * null as unequal to both "null" and "", so any extras bundle without that key also opens the
     * user's own vouchers.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // Extras that do not mark the origin as "null" or empty open the user's own vouchers
        if (intent != null && intent.extras != null && intent.extras?.getString("isFrom").equals("null", ignoreCase = true).not() && intent.extras?.getString("isFrom").equals("", ignoreCase = true).not()) {
            showMyVoucher()
        } else {
            showListVoucher()
        }
    }

    override fun initListeners() {
        binding.imgBack.setClickListener {
            finish()
        }

        binding.txtListvoucher.setClickListener {
            showListVoucher()
        }

        binding.txtMyvoucher.setClickListener {
            showMyVoucher()
        }
    }
}

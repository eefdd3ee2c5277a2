/*
 * Bottom sheet that offers a credit card for a deposit tenor, filling two text views from string
 * resources with the offer's type name and tenor. Each of its two buttons dismisses the sheet
 * before telling the listener whether the offer was accepted or declined.
 */
package app.ui.sheet

import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import app.deposito.model.DepositoTenorModel
import app.format.setClickListener
import com.elvera.mbanking.databinding.DialogBinding
import app.util3.AppHelper

class CreditCardOfferSheet(
    private val offer: DepositoTenorModel,
    private val listener: OfferListener
) : BaseSheetFragment<CreditCardOfferSheet, ViewBinding>() {

    interface OfferListener {
        fun onAccept(item: DepositoTenorModel)
        fun onDecline(item: DepositoTenorModel)
    }

    private val host: CreditCardOfferSheet get() = this

    private val dialogHelper by lazy { AppHelper() }

    override val sheet: CreditCardOfferSheet get() = host

    override fun createBinding(): ViewBinding =
        DialogBinding.inflate(layoutInflater)

    override fun setupContent() {
        // The cast holds because createBinding always returns a DialogBinding.
        val binding = binding as DialogBinding

        binding.messageText.text = getString(
            R.string.penawaran_kartu_kredit_dari_deposito_berjangka_diamond,
            offer.depoTypeName
        )

        binding.titleText.text = getString(
            R.string.jika_anda_mengajukan_deposito_berjangka_diamond_12_bulan_anda_berkesempatan_mendapatkan_penawaran_kartu_kredit,
            offer.depoTypeName,
            offer.tenor
        )

        // The sheet is closed first, then the listener gets the offer, so any follow-up screen
        // opens with the sheet already gone.
        binding.btnAmbil.setClickListener {
            bottomSheet.dismiss()
            listener.onAccept(offer)
        }

        binding.btnTidakAmbil.setClickListener {
            bottomSheet.dismiss()
            listener.onDecline(offer)
        }
    }
}

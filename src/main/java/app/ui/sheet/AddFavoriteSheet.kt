/*
 * Shows a confirmation sheet for saving a favorite transfer and fills its labels from the given
 * AddFavModel. setupContent copies the title and the item's fields into the binding, then uses the
 * transfer type to pick which destination labels to show. The close icon and the add button both
 * dismiss the sheet first. The close icon then calls the listener's onClose, and the add button
 * calls onConfirm with the same item.
 */
package app.ui.sheet

import app.format.hide
import app.format.setClickListener
import app.format.show
import com.elvera.mbanking.databinding.AddFavoriteBinding
import com.elvera.mbanking.R
import favorite.AddFavModel
import java.util.Locale
import app.util2.replaceDelimitedPart
import app.util2.toTitleCase

class AddFavoriteSheet(
    private val title: String,
    private val subTitle: String,
    internal val item : AddFavModel,
    internal val callback: AddFavoriteListener
) : BaseSheetFragment<AddFavoriteSheet, androidx.viewbinding.ViewBinding>() {

    interface AddFavoriteListener {
        fun onClose()
        fun onConfirm(item: AddFavModel)
    }

    override fun createBinding(): androidx.viewbinding.ViewBinding =
        AddFavoriteBinding.inflate(layoutInflater)

    override fun setupContent() {
        // Back press and outside taps cannot close the sheet, so the listener is reached only
        // through the two buttons below.
        bottomSheet.setCancelable(false)
        with(binding as AddFavoriteBinding) {
            tvTitle.text = title
            tvSubTitle.text = subTitle
            // An exception anywhere in this block stops the remaining labels from being filled,
            // but the panel is still shown and both buttons still get their handlers.
            try {
                with(btnAdd) {
                    isEnabled = true
                }
                tvJenisTrf.text = item.jenisTrf
                tvRekTujuan.text = item.rekTujuan
                // The owner name is title-cased and then passed to replaceDelimitedPart with a
                // space and 4; the lambda capitalises the first character of each part it
                // receives.
                tvNamaRekTujuan.text = (item.namaPemilikRek.toTitleCase()).replaceDelimitedPart(" ", 4) { word ->
                    word.toString().replaceFirstChar { it.titlecase() }
                }
                tvNamaAlias.text = item.namaAliasFav
                // Both sides are uppercased with Locale.ROOT, so a jenisTrf that differs from the
                // resource text only in letter case still matches.
                when (item.jenisTrf.uppercase(Locale.ROOT)) {
                    getString(R.string.transfer_mnc_bank).uppercase(Locale.ROOT), getString(R.string.mnc_virtual_account).uppercase(
                        Locale.ROOT
                    ) -> {
                        tvBankTujuan.hide()
                        tvBankTujuanTitle.hide()
                        if(item.jenisTrf.uppercase(Locale.ROOT) == getString(R.string.mnc_virtual_account).uppercase(
                                Locale.ROOT
                            )){
                            tvRekTujuanTitle.text = getString(R.string.nomor_virtual_account)
                        }else{
                            tvRekTujuanTitle.text = getString(R.string.recipient_account)
                        }

                    }
                    else -> {
                        tvRekTujuanTitle.text = getString(R.string.recipient_account)
                        // Falls back to the name_mnc_bank text when bankData or its bankname is
                        // null.
                        tvBankTujuan.text = item.bankData?.bankname ?: getString(R.string.name_mnc_bank)
                    }
                }
            } catch (ex: Exception) {
                //do nothing
            }
            layoutKonfirmasi.show()
            imgClose.setClickListener {
                bottomSheet.dismiss()
                callback.onClose()
            }
            btnAdd.setClickListener {
                bottomSheet.dismiss()
                callback.onConfirm(item)
            }
        }
    }

    override val sheet: AddFavoriteSheet get() = this
}

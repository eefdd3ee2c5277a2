/*
 * Shows a bottom sheet with up to two stored delivery addresses and an add card, and reports the
 * user's choice through AddressListener. createBinding builds the ThreeItemBinding by hand.
 * setupContent then reads the address JSON, the address-count type and a preselected title from
 * the arguments, fills and shows the cards, and wires every click. Card taps only record
 * selectedIndex and highlight the card; the button then reports addresses[selectedIndex], or
 * onClose when no valid index is set. Every path that reports to the listener dismisses the sheet
 * first.
 */
package app.ui.sheet

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.debit.model.DebitCardAddressModel
import app.format.enable
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.ui.binding.AddressBinding
import app.ui.binding.ThreeItemBinding
import app.ui.callbacks.AddressCount
import app.ui.callbacks.JsonHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import org.koin.android.ext.android.inject
import app.util2.toTitleCase

class AddressSheet : BaseSheetFragment<AddressSheet, ThreeItemBinding>() {
    /**
     * Results leave the sheet only through this listener; when it is null, the reporting controls
     * only dismiss the sheet.
     */
    var listener: AddressListener? = null
    private val addressStore: JsonHelper by inject()
    /**
     * Replaced from the argument JSON in setupContent; if that argument is absent it stays empty,
     * and the button then always ends in onClose.
     */
    internal var addresses: List<DebitCardAddressModel> = emptyList()
    /**
     * -1 means no card is chosen; only the taps on thirdItem (0) and secondItem (1) set it, and
     * the button uses it to index addresses.
     */
    @JvmField var selectedIndex = -1
    companion object{
        const val DEFAULT_INDEX = 0
    }

    // Menginterpretasi binding
    override fun createBinding(): ThreeItemBinding {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_debit_delivery_address, null, false)
        // Each id is stored in missingId before its lookup, so the exception at the end names the
        // first view that was absent.
        var missingId = R.id.btn_choose
        val btnChoose = view.findViewById<Button>(R.id.btn_choose)
        if (btnChoose != null) {
            missingId = R.id.img_close
            val imgClose = view.findViewById<AppCompatImageView>(R.id.img_close)
            if (imgClose != null) {
                missingId = R.id.include_address_add
                val addView = view.findViewById<View>(R.id.include_address_add)
                if (addView != null) {
                    val includeAddressAdd = AddressBinding.bind(addView)
                    missingId = R.id.include_address_bottom
                    val bottomView = view.findViewById<View>(R.id.include_address_bottom)
                    if (bottomView != null) {
                        val includeAddressBottom = AddressBinding.bind(bottomView)
                        missingId = R.id.include_address_top
                        val topView = view.findViewById<View>(R.id.include_address_top)
                        if (topView != null) {
                            val includeAddressTop = AddressBinding.bind(topView)
                            return ThreeItemBinding(view as LinearLayout, btnChoose, imgClose, includeAddressAdd, includeAddressBottom, includeAddressTop)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setupContent() {
        // The sheet is made non-cancelable, so closing is left to the dismiss calls in the click
        // handlers below.
        bottomSheet.setCancelable(false)
        with(binding) {
            arguments?.getString("arg_address_data_list")?.let { json ->
                // Helper yang di-inject diinisialisasi sebelum parsing
                addressStore
                // This block must run before the type switch below, because that switch reads the
                // addresses parsed here.
                val listType = BankListTypeToken().type
                addresses = Gson().fromJson(json, listType)
            }

            // The argument must be the exact name of an AddressCount constant, since valueOf
            // throws IllegalArgumentException for anything else; without the argument every card
            // keeps its layout visibility.
            arguments?.getString("arg_address_type")?.let { raw ->
                val type = AddressCount.valueOf(raw)
                val list = addresses
                when (type) {
                    AddressCount.NO_ADDRESS -> {
                        thirdItem.rootView.hide()
                        secondItem.rootView.hide()
                        firstItem.rootView.show()
                    }
                    // Only thirdItem is shown and filled here; secondItem and firstItem keep the
                    // visibility the layout gives them.
                    AddressCount.ONE_ADDRESS -> {
                        bindAddressTop(this, list)
                    }
                    // thirdItem gets the first address and secondItem the last, so a two-entry
                    // list shows entries 0 and 1, the same indices that the card taps store.
                    AddressCount.TWO_ADDRESS -> {
                        bindAddressTop(this, list)

                        secondItem.rootView.show()
                        secondItem.seeDetailText.show()
                        firstItem.rootView.hide()

                        secondItem.addressTitleText.text = list?.lastOrNull()?.addressLabel
                        secondItem.addressText.text = list?.lastOrNull()?.let {
                            formatAddress(it)
                        }
                    }
                    else -> Unit
                }
            }
            // This runs after the cards are filled, because it matches against the title text
            // those branches set; when nothing matches, nothing changes.
            arguments?.getString("arg_selected_address_title")?.let { selectedTitle ->
                // Cari kartu mana yang labelnya cocok
                val selectedCard = listOf(thirdItem, secondItem).find { card ->
                    card.addressTitleText.text == selectedTitle
                }

                // Jika kartu ditemukan, langsung buat tampilannya jadi 'selected'
                if (selectedCard != null) {
                    selectedCard.rootView.setBackgroundResource(R.drawable.background_rounded_yellow_no_fill)
                    button.enable() // Aktifkan juga tombol utamanya
                }
            }
            icon.setClickListener {
                bottomSheet.dismiss()
                listener?.onClose()
            }
            // Index 0 is the first address, which bindAddressTop put on this card.
            thirdItem.rootView.setOnClickListener {
                selectedIndex = 0
                highlightSelected(thirdItem.rootView)
            }
            // Reports the first address with false directly, without going through selectedIndex.
            thirdItem.seeDetailText.setClickListener {
                bottomSheet.dismiss()
                addresses.firstOrNull()?.let { listener?.onAddressSelected(false, it) }
            }
            // With a one-entry list, index 1 is outside addresses.indices, so the button ends in
            // onClose.
            secondItem.rootView.setOnClickListener {
                selectedIndex = 1
                highlightSelected(secondItem.rootView)
            }
            // Uses lastOrNull like the TWO_ADDRESS branch, so it reports the address this card
            // shows.
            secondItem.seeDetailText.setClickListener {
                bottomSheet.dismiss()
                addresses.lastOrNull()?.let { listener?.onAddressSelected(false, it) }
            }
            // Unlike the button, this dismisses the sheet before reporting.
            // The change form takes onAddressSelected(isNewAddress, address) as "open the address
            // form" (a stored address read-only, or a new one) and onSeeDetail as the chosen
            // delivery address: "see detail" shows the address, the add card a new form, the button
            // confirms the choice (the controls reported these the other way round).
            firstItem.rootView.setClickListener {
                bottomSheet.dismiss()
                listener?.onAddressSelected(true, null)
            }
            // Example: with two addresses and selectedIndex 1 this reports
            // onSeeDetail(addresses[1]); with selectedIndex -1 or a null listener it dismisses and
            // calls onClose, which does nothing when the listener is null.
            button.setClickListener {
                if (listener != null && selectedIndex in addresses.indices) {
                    bottomSheet.dismiss()
                    listener?.onSeeDetail(addresses[selectedIndex])
                } else {
                    bottomSheet.dismiss()
                    listener?.onClose()
                }
            }
        }
    }

    override val sheet: AddressSheet get() = this
    interface AddressListener {
        /**
         * true comes only from firstItem, paired with a null address; false comes from the two
         * see-detail links, always with a non-null address.
         */
        fun onAddressSelected(isSelected: Boolean, selectedAddress: DebitCardAddressModel?)
        fun onSeeDetail(address: DebitCardAddressModel)
        fun onClose()
    }

    /**
     * Shows thirdItem and its see-detail link and fills them from the first address; an empty list
     * leaves both texts null.
     */
    private fun bindAddressTop(
        siv: ThreeItemBinding,
        list: List<DebitCardAddressModel>?
    ) {
        siv.thirdItem.apply {
            rootView.show()
            seeDetailText.show()
            addressTitleText.text = list?.firstOrNull()?.addressLabel
            addressText.text = list?.firstOrNull()?.let {
                formatAddress(it)
            }
        }
    }

    /**
     * Each part is trimmed, passed through toTitleCase and joined with ", " in this fixed order. A
     * null part is kept, and joinToString writes it as the word null, so the result always has six
     * parts and five separators.
     */
    private fun formatAddress(address: DebitCardAddressModel) = listOf(
        address.address?.trim(),
        address.titleProvince?.trim(),
        address.titleCity?.trim(),
        address.titleDistrict?.trim(),
        address.titleSubDistrict?.trim(),
        address.postalCode?.trim()
    ).map { it?.let { part -> part.toTitleCase() } }
        .joinToString(", ")
    /**
     * Gives every card except selected the gray border and selected the yellow one, and enables
     * the button. Only thirdItem and secondItem take part, and nothing here disables the button
     * again.
     */
    fun highlightSelected(selected: ConstraintLayout) {
        listOf(binding.thirdItem.rootView, binding.secondItem.rootView)
            .filter { it != selected }
            .forEach {
                it.setBackgroundResource(R.drawable.bg_border_gray_input)
            }
        binding.button.enable()
        selected.setBackgroundResource(R.drawable.background_rounded_yellow_no_fill)
    }
}

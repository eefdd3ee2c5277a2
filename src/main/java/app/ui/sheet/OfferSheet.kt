/*
 * Shows a bottom sheet with a title, a question, a list of offers and two buttons, all taken from
 * the arguments, and reports which button was pressed through OfferListener. createBinding looks
 * up the five views by hand and fails on the first one that is missing; setupContent fills them
 * and wires the buttons. Both buttons dismiss the sheet before calling the listener; when the
 * listener is null they only dismiss.
 */
package app.ui.sheet

import android.os.Build
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.setClickListener
import app.calroren.additionaldata.CalroRenOffer
import app.calroren.additionaldata.OfferAdapter
import app.ui.binding.OfferBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.TextViewWithImages

class OfferSheet : BaseSheetFragment<OfferSheet, OfferBinding>() {

    var listener: OfferListener? = null

    override fun createBinding(): OfferBinding {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_offer, null, false)
        // Each id is stored in missingId before its lookup, so the exception names the first
        // absent view.
        var missingId = R.id.btn_filled
        val btnFilled = view.findViewById<Button>(R.id.btn_filled)
        if (btnFilled != null) {
            missingId = R.id.btn_outline
            val btnOutline = view.findViewById<Button>(R.id.btn_outline)
            if (btnOutline != null) {
                missingId = R.id.rv_offer
                val rvOffer = view.findViewById<RecyclerView>(R.id.rv_offer)
                if (rvOffer != null) {
                    missingId = R.id.tv_question
                    val tvQuestion = view.findViewById<TextView>(R.id.tv_question)
                    if (tvQuestion != null) {
                        missingId = R.id.tv_title
                        val tvTitle = view.findViewById<TextViewWithImages>(R.id.tv_title)
                        if (tvTitle != null) {
                            return OfferBinding(view as LinearLayout, btnFilled, btnOutline, rvOffer, tvQuestion, tvTitle)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Interface untuk komunikasi event klik tombol dari sheet ke pemanggil
     */
    interface OfferListener {
        fun onPrimaryClick()     // Aksi tombol utama (filled)
        fun onSecondaryClick()   // Aksi tombol sekunder (outline)
    }

    /**
     * Konfigurasi awal konten sheet (title, offers, button)
     */
    override fun setupContent() {
        with(binding) {
            // Texts and the adapter are set only when arguments exist; without them the list gets
            // no adapter and the texts stay as the layout has them.
            arguments?.let { args ->
                // Ambil data list offer dari arguments
                val offers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelableArrayList("LIST OFFERS", CalroRenOffer::class.java)
                } else {
                    args.getParcelableArrayList<CalroRenOffer>("LIST OFFERS")
                }

                // Set judul sheet
                textWithImages.text = arguments?.getString("TITLE")

                // Set pertanyaan di sheet
                textTitle.text = arguments?.getString("QUESTION")

                // Set teks tombol utama dan sekunder
                binding.button.text = arguments?.getString("TEXT BUTTON FILLED")
                binding.buttonSecond.text = arguments?.getString("TEXT BUTTON OUTLINE")

                // Setup adapter RecyclerView untuk menampilkan daftar offer
                val adapter = OfferAdapter()
                // A missing offer list becomes an empty one, so the adapter is still attached,
                // with no rows.
                val items = offers?.toList() ?: ArrayList<CalroRenOffer>()
                // The old offers are cleared before the new ones are added, and
                // notifyDataSetChanged runs before the adapter is attached to the list.
                adapter.offers.clear()
                adapter.offers.addAll(items)
                adapter.notifyDataSetChanged()
                binding.list.adapter = adapter
            }

            // Listener klik tombol utama
            binding.button.setClickListener {
                bottomSheet.dismiss()
                listener?.onPrimaryClick()
            }

            // Listener klik tombol sekunder
            binding.buttonSecond.setClickListener {
                bottomSheet.dismiss()
                listener?.onSecondaryClick()
            }
        }
    }

    override val sheet: OfferSheet get() = this
}

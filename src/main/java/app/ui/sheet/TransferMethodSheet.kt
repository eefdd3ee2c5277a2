/*
 * Bottom sheet that lists transfer methods in a recycler; the methods arrive as JSON in the
 * arguments. setupContent parses the TRF_METHOD argument with Gson and feeds the list to the
 * adapter. Item events go through TransferLimitCallback, which receives the sheet. The close icon
 * reports to listener.onClose. The companion showAlert raises a warning snackbar on a given
 * sheet's view hierarchy by reading its binding.
 */
package app.ui.sheet

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.debit.cardtype.TransferMethodAdapter
import app.format.setClickListener
import app.format.showFavoriteSnackbar
import app.payment.model.TransferMethodItem
import app.ui.binding.ImageRecyclerListBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.elvera.mbanking.R

/**
 * Passes STATE_COLLAPSED as peekState, so the sheet first shows at its peek height.
 */
class TransferMethodSheet : BaseSheetFragment<TransferMethodSheet, ViewBinding>(peekState = BottomSheetBehavior.STATE_COLLAPSED) {

    interface TransferMethodListener {
        fun onMethodSelected(method: TransferMethodItem, data: String)
        fun onClose()
    }

    private var methods: List<TransferMethodItem> = emptyList()

    @JvmField var selectedMethod = ""

    var listener: TransferMethodListener? = null

    // Looks up each required view in turn; the first missing one is reported by its resource name.
    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.bottom_sheet_transfer_method, null, false)
        var id = R.id.img_close
        val imgClose = view.findViewById<ImageView>(R.id.img_close)
        if (imgClose != null) {
            id = R.id.layout_utama
            val layoutUtama = view.findViewById<RelativeLayout>(R.id.layout_utama)
            if (layoutUtama != null) {
                id = R.id.rv_container_list
                val rvContainerList = view.findViewById<RecyclerView>(R.id.rv_container_list)
                if (rvContainerList != null) {
                    id = R.id.tv_sub_title
                    val tvSubTitle = view.findViewById<TextView>(R.id.tv_sub_title)
                    if (tvSubTitle != null) {
                        id = R.id.tv_title
                        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                        if (tvTitle != null) {
                            return ImageRecyclerListBinding(
                                view as LinearLayout,
                                imgClose,
                                layoutUtama,
                                rvContainerList,
                                tvSubTitle,
                                tvTitle
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupContent() {
        // Back press and outside taps do not cancel it; closing goes through the close icon.
        bottomSheet.setCancelable(false)
        arguments?.let {
            // The argument must be a JSON array of TransferMethodItem; e.g. a two-element array
            // yields a two-item methods list in the same order.
            methods = Gson().fromJson(it.getString("TRF_METHOD").toString(), Array<TransferMethodItem>::class.java).toList()
        }
        val binding = _binding as ImageRecyclerListBinding
        binding.imageView.setClickListener { listener?.onClose();dismissSheet() }
        binding.recyclerView.adapter = adapter
        Gson().toJson(methods)
        adapter.submitList(methods)
        // Set after submitList, so the adapter gets its callback once the list is already in
        // place.
        adapter.listener = TransferLimitCallback(this@TransferMethodSheet)
    }

    /**
     * Initialised with the value of selectedMethod when the sheet is constructed, before any
     * caller can assign it, so later writes to selectedMethod do not reach this adapter.
     */
    @JvmField var adapter = TransferMethodAdapter(selectedMethod)

    override val sheet: TransferMethodSheet get() = this

    companion object{
        /**
         * Casts the sheet's binding to ImageRecyclerListBinding, so createBinding must have run,
         * and anchors the snackbar on the root's rootView, the top of the window's hierarchy.
         */
        fun showAlert(sheet: TransferMethodSheet, title: String, detail: String){
            (sheet._binding as ImageRecyclerListBinding).root.rootView.showFavoriteSnackbar(
                R.drawable.background_rounded_yellow_no_fill,
                R.drawable.ic_peringatan_new,
                title,
                detail,
                false
            )
        }
    }
}

/*
 * Shows a titled bottom sheet with a recycler of strings and reports the picked entry to a
 * CardHolderSelectListener. The caller sets the listener, then shows the sheet. setupContent
 * builds a StringListAdapter over a mutable copy of data, with this sheet as its listener. When
 * the adapter reports a selection, onItemSelected forwards the Pair of string and int unchanged
 * and closes the sheet.
 */
package app.ui.sheet

import app.ui.adapter.StringListAdapter
import app.ui.binding.BottomSheetRecyclerDataBinding
import androidx.fragment.app.FragmentManager

class CardHolderBottomSheet(
    private val title: String = "",
    private val data: Array<String> = emptyArray()
) : BaseSheetFragment<com.google.android.material.bottomsheet.BottomSheetDialogFragment, BottomSheetRecyclerDataBinding>(), StringListAdapter.StringListListener {

    private var adapter: StringListAdapter? = null

    interface CardHolderSelectListener {
        fun onSelected(cardHolderSelected: Pair<String, Int>)
    }

    private var listener: CardHolderSelectListener? = null

    override val sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment
        get() = this

    override fun createBinding(): BottomSheetRecyclerDataBinding =
        BottomSheetRecyclerDataBinding.inflate(layoutInflater)

    /**
     * Shows the sheet with an empty tag and returns the same instance, so creation, showing and
     * setListener can be chained.
     */
    fun show2(supportFragmentManager: FragmentManager): CardHolderBottomSheet {
        show(supportFragmentManager, "")
        return this
    }

    override fun setupContent() {
        // A sheet recreated through the no-argument constructor has lost its listener: close it.
        if (listener == null) return dismiss()
        // The adapter and title are set only while a context is attached; the close icon is wired
        // either way.
        context?.let {
            adapter = StringListAdapter(this, data.toMutableList())
            binding.dataRecycler.adapter = adapter
            binding.titleText.text = title
        }
        binding.closeImage.setOnClickListener { dismiss() }
    }

    fun setListener(listener: CardHolderSelectListener) {
        this.listener = listener
    }

    /**
     * The listener is called before dismiss, so it receives the selection while the sheet is still
     * showing.
     */
    override fun onItemSelected(cardHolderSelected: Pair<String, Int>) {
        listener?.onSelected(cardHolderSelected)
        dismiss()
    }
}

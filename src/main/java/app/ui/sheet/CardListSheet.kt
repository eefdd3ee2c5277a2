/*
 * Lists the given accounts in a recycler inside a bottom sheet and reports the card number the
 * user picks. CardNumberAdapter calls back into this sheet through CardNumberListener. The sheet
 * passes the number to the CardSelectListener set with setListener and then dismisses itself.
 */
package app.ui.sheet

import app.model.AccountDetail
import app.ui.adapter.CardNumberAdapter
import app.ui.binding.BottomSheetRecyclerDataBinding

class CardListSheet(
    private val title: String, private var cardList: List<AccountDetail>
) : BaseSheetFragment<CardListSheet, androidx.viewbinding.ViewBinding>(), CardNumberAdapter.CardNumberListener {
    /**
     * The no-argument form leaves the title and the list empty, so the recycler gets no items.
     */
    constructor() : this("", arrayListOf())

    interface CardSelectListener {
        fun onCardNumberChosen(cardNumber: String)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private var adapter: CardNumberAdapter? = null
    private var listener: CardSelectListener? = null

    override fun createBinding(): androidx.viewbinding.ViewBinding = BottomSheetRecyclerDataBinding.inflate(layoutInflater)

    override fun setupContent() {
        with(binding as BottomSheetRecyclerDataBinding) {
            adapter = CardNumberAdapter(this@CardListSheet)
            titleText.text = title
            dataRecycler.adapter = adapter
            // When the list is empty, replaceItems is skipped and the adapter keeps its initial
            // contents.
            if (cardList.isNotEmpty()) {
                adapter?.replaceItems(cardList)
            }
            closeImage.setOnClickListener { dismiss() }
        }
    }

    override val sheet: CardListSheet get() = this

    fun showIn(supportFragmentManager: androidx.fragment.app.FragmentManager): CardListSheet {
        // showNow commits the transaction synchronously with an empty tag. Returning this lets the
        // caller chain setListener.
        this.showNow(supportFragmentManager, "")
        return this
    }

    fun setListener(listener: CardSelectListener) {
        this.listener = listener
    }

    override fun onCardNumberSelected(cardNumber: String) {
        // With no listener set, the choice is dropped but the sheet still closes.
        listener?.onCardNumberChosen(cardNumber)
        dismiss()
    }
}

/*
 * Lets the user build a list of pension card numbers, shown in a RecyclerView through
 * TaspenAccountAdapter and kept in parallel in cardNumbers. The list is seeded from the fragment
 * arguments, then grown or edited through an InputWithHeaderSheet: each save is checked locally
 * for duplicates, passed to viewModel.submitSelfie, and the number is only added or replaced when
 * onItemsLoaded is called back. onInvoiceLoaded and onMessage instead write an error into the
 * still-open sheet. showCardInputSheet must run before any of these callbacks, since they use the
 * lateinit sheet and the isEditMode and editIndex it sets. Apply saves the list as JSON and opens
 * ThingsToNoteFragment.
 */
package app.ekyc.taspen.otp

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentAddTaspenCardBinding
import api.model.CardItem
import api.model.CardNumberRequest
import app.ui.adapter.TaspenAccountAdapter
import app.ui.sheet.InputWithHeaderSheet
import app.feature.listener.RequestStatus
import app.format.disable
import app.format.enable
import app.format.setClickListener
import app.util2.saveHelperValue
import app.util2.showFragmentErrorDefaults

class AddTaspenCardFragment : BaseBindingFragment<FragmentAddTaspenCardBinding>(), TaspenAccountAdapter.OnTaspenClickListener {

    /**
     * Kept in step with the adapter's items: every add, replace or remove below changes both, and
     * this list is what Apply saves.
     */
    val cardNumbers = mutableListOf<String>()
    lateinit var bottomSheetInputWithHeader: InputWithHeaderSheet
    /**
     * Index into cardNumbers that onItemsLoaded replaces while isEditMode is true;
     * showCardInputSheet sets both before a sheet opens.
     */
    var editIndex: Int = 0
    var isEditMode: Boolean = false

    /**
     * Parsed from the "max_notas" argument; a missing argument leaves 0.
     */
    var maxNotas: Int = 0

    var cardAdapter: TaspenAccountAdapter? = null

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        cardAdapter = TaspenAccountAdapter(this)

        binding.rvCardTaspen.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )
        binding.rvCardTaspen.adapter = cardAdapter

        // The fragment instance outlives its view, so when the view is rebuilt cardNumbers is
        // already filled and the argument number is not added a second time.
        if (arguments != null && cardNumbers.size == 0) {
            arguments?.getString("key_number_taspen")?.let { cardNumbers.add(it) }

            val x = arguments?.getString("max_notas")
            maxNotas = x?.toInt() ?: 0
        }

        cardAdapter?.addItems(cardNumbers)

        initializeClickListeners()
    }

    private fun initializeClickListeners() {
        binding.btnApply.setClickListener {
            // Stores the whole list as a JSON array, for example ["111","222"], under
            // NOTAS_TASPEN.
            getDataSource().saveHelperValue(
                "NOTAS_TASPEN",
                Gson().toJson(cardNumbers)
            )
            showFragmentInActivity(ThingsToNoteFragment(), R.string.taspen, 0)
        }

        // A new card is asked for only while fewer than maxNotas cards are listed.
        binding.layoutAddPension.setClickListener(action = MaxNotasClickListener(this))
    }

    internal fun updateApplyButton() {
        // Apply is disabled only while the adapter shows no cards, for example after the last one
        // is deleted.
        val isEmpty = cardAdapter?.itemCount == 0
        binding.btnApply.apply {
            when (isEmpty) {
                true -> this.disable()
                false -> this.enable()
            }
        }
    }

    override fun onAccountSelected(item: String, position: Int) {
        showCardInputSheet(
            isEdit = true,
            prevNumberCard = item,
            index = position
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates Apply whenever the fragment comes back to the foreground.
        updateApplyButton()
    }

    override fun onDestroyView() {
        viewModel.clear()
        super.onDestroyView()
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showLoading(false)
        showFragmentErrorDefaults(
            tools = utils,
            error = e
        )
    }

    override fun onItemsLoaded(item: CardItem) {
        showLoading(false)
        if (isEditMode) {
            // The number is read back from the sheet rather than from item; editing slot 1 of
            // ["111","222"] to "333" gives ["111","333"] in both lists.
            cardNumbers[editIndex] = bottomSheetInputWithHeader.getInputText()
            cardAdapter?.let {
                it.items[editIndex] = bottomSheetInputWithHeader.getInputText()
                it.notifyDataSetChanged()
            }
        } else {
            cardNumbers.add(bottomSheetInputWithHeader.getInputText())
            cardAdapter?.let {
                it.items.add(bottomSheetInputWithHeader.getInputText())
                it.notifyDataSetChanged()
            }
        }
        updateApplyButton()
        // The sheet closes only on this path; the error callbacks leave it open with the message
        // in its input.
        bottomSheetInputWithHeader.dismiss()
    }

    override fun onInvoiceLoaded(model: CardItem) {
        showLoading(false)
        // Shows the registered-number message, formatted with model.number, in the sheet's input
        // instead of adding the card.
        bottomSheetInputWithHeader.setInputText(
            getString(
                R.string.error_notas_registered,
                model.number
            )
        )
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showLoading(false)
        bottomSheetInputWithHeader.setInputText(
            utils.extractMessage(
                requireContext(),
                utils.pickLocalizedText(requireContext(), errorMessage), "b"
            )
        )
    }

    fun showCardInputSheet(isEdit: Boolean, prevNumberCard: String?, index: Int) {
        // Mode is recorded first because onItemsLoaded reads it later to choose between replace
        // and append. Each call builds and shows a new sheet and replaces the previous reference.
        isEditMode = isEdit
        if (!isEdit) {
            this.editIndex = 0
            bottomSheetInputWithHeader = InputWithHeaderSheet.newInstance(
                title = getString(R.string.input_retirement_card_number),
                subTitle = getString(R.string.make_sure_data_based_on_karib),
                headerText = getString(R.string.use_data_based_on_karib),
                inputLabel = getString(R.string.pension_number),
                inputHint = getString(R.string.input_pension_number),
                buttonText = getString(R.string.save)

            ).show(parentFragmentManager) as InputWithHeaderSheet
            // The add sheet reacts only to onSaveClick (its save button).
            bottomSheetInputWithHeader.setOnItemListener(object : InputWithHeaderSheet.InputItemListener {
                override fun onSaveClick(numberCard: String) {
                    // A duplicate stops here with an error in the sheet; nothing is submitted and
                    // loading is not shown.
                    if (!isDuplicateNumber(numberCard)) {
                        showLoading(true)
                        viewModel.submitSelfie(
                            CardNumberRequest(
                                cardNumber = numberCard
                            )
                        )
                    }
                }

                override fun onSubmit(numberCard: String) = Unit
                override fun onDeleteClick(numberCard: String) = Unit
            })
        } else {
            this.editIndex = index
            bottomSheetInputWithHeader = InputWithHeaderSheet.newInstance(
                title = getString(R.string.edit_pension_identity_card_number),
                isChangeData = true,
                subTitle = getString(R.string.make_sure_data_based_on_karib),
                headerText = getString(R.string.use_data_based_on_karib),
                inputLabel = getString(R.string.pension_number),
                inputHint = getString(R.string.input_pension_number),
                buttonText = getString(R.string.save), currentNumber = prevNumberCard ?: ""

            ).show(parentFragmentManager) as InputWithHeaderSheet
            bottomSheetInputWithHeader.setOnItemListener(object : InputWithHeaderSheet.InputItemListener {
                override fun onSaveClick(numberCard: String) {
                    // The check also covers the entry being edited, so saving it unchanged shows
                    // the same-number message.
                    if (!isDuplicateNumber(numberCard)) {
                        showLoading(true)
                        viewModel.submitSelfie(
                            CardNumberRequest(
                                cardNumber = numberCard
                            )
                        )
                    }
                }

                override fun onDeleteClick(numberCard: String) {
                    // Removes by value; since duplicates are refused on save, the first match is
                    // the entry being edited.
                    cardNumbers.remove(numberCard)
                    cardAdapter?.let {
                        it.items.remove(numberCard)
                        it.notifyDataSetChanged()
                    }
                    updateApplyButton()
                }

                override fun onSubmit(numberCard: String) {
                }

            })

        }
    }

    private fun isDuplicateNumber(numberCard: String): Boolean {
        // Linear scan over the listed numbers; on the first match the sheet's input is replaced
        // with the error text.
        for (i in cardNumbers) {
            if (numberCard == i) {
                bottomSheetInputWithHeader.setInputText(
                    getString(R.string.pension_number_cannot_be_same)
                )
                return true;
            }
        }

        return false
    }

    override val bindingInflater: BindingInflater
        get() = BindingInflater
}

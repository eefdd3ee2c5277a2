/*
 * Shows a non-cancelable bottom sheet with a title, a subtitle, a list of options and an optional
 * confirm button that stays disabled until an option with a non-empty title is picked. Picking a
 * row only records it; the confirm button dismisses the sheet and reports the option, while the
 * close icon reports a close. Lists with fewer than five entries wrap their content, with the
 * button placed under the list. Longer lists make the sheet 92% of the display height, and a
 * MarginSlideCallback moves the button as the sheet is dragged.
 */
package app.ui.sheet

import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.format.disable
import app.format.enable
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.model.GeneralOptionModel
import app.ui.adapter.OptionListAdapter
import com.elvera.mbanking.databinding.RecyclerScreen2Binding as RecyclerScreenBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvera.mbanking.R

class OptionListSheet(
    private val title: String,
    private val subTitle: String,
    private val optionList: List<GeneralOptionModel>,
    private val showButton: Boolean,
    internal val callback: OptionListListener
) : BaseSheetFragment<OptionListSheet, RecyclerScreenBinding2>(peekState = BottomSheetBehavior.STATE_COLLAPSED) {

    interface OptionListListener {
        fun onOptionSelected(option: GeneralOptionModel)
        fun onClose()
    }

    override val sheet: OptionListSheet get() {
        return this
    }

    override fun createBinding(): RecyclerScreenBinding2 {
        return RecyclerScreenBinding2.inflate(layoutInflater)
    }

    private lateinit var adapter: OptionListAdapter

    override fun setupContent() {
        bottomSheet.setCancelable(false)

        // Set the layout manager and adapter of the RecyclerView
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.subtitleView.text = subTitle
        binding.titleView.text = title
        // currentPos comes from selectedIndex, so a caller that wants a preselected row must set
        // selectedIndex before setupContent runs.
        adapter = OptionListAdapter(
            selected = "",
            size = optionList.size,
            currentPos = selectedIndex
        )
        binding.recyclerView.adapter = adapter
        adapter.submitList(optionList)
        // Set the click listener of the adapter
        adapter.listener = (object : OptionListAdapter.OptionListener {
            override fun onOptionChecked(idx: Int) {}
            override fun onOptionSelected(option: GeneralOptionModel?) {
                selectedOption = option
                updateButtonVisibility()
            }
        })

        // At the start selectedOption is the empty placeholder, so the button shows as disabled
        // when showButton is true.
        updateButtonVisibility()

        listSize = optionList.size
        if (listSize < 5) {
            val param = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // Calculate margins in pixels
            val marginStart = resources.getDimension(R.dimen.margin_20).toInt()
            val marginEnd = resources.getDimension(R.dimen.margin_10).toInt()
            val marginTop = resources.getDimension(R.dimen.margin_20).toInt()

            // Set margin start, top and end
            param.setMargins(marginStart, marginTop, marginEnd, 0)
            binding.recyclerView.layoutParams = param
            val marginBottom = resources.getDimension(R.dimen.margin_36).toInt()
            binding.recyclerView.setPadding(
                0,
                0,
                0,
                marginBottom
            )
            val set = ConstraintSet()
            set.clone(binding.root)
            set.connect(
                binding.recyclerView.id,
                ConstraintSet.TOP,
                binding.relativeLayout.id,
                ConstraintSet.BOTTOM
            )
            // Dropping the list's bottom constraint lets the list size to its rows instead of
            // stretching toward the button.
            set.clear(binding.recyclerView.id, ConstraintSet.BOTTOM)
            set.clear(binding.button.id, ConstraintSet.TOP)
            set.connect(
                binding.button.id,
                ConstraintSet.TOP,
                binding.recyclerView.id,
                ConstraintSet.BOTTOM
            )
            set.applyTo(binding.root)

            val behavior: BottomSheetBehavior<*> = bottomSheet.behavior
            behavior.isFitToContents = true
        } else {

            // design_bottom_sheet is the Material dialog's sheet container. If it is not found, no
            // height or button adjustment happens.
            val bottomSheetLayout: FrameLayout? = bottomSheet.findViewById(R.id.design_bottom_sheet)
            bottomSheetLayout?.let {
                val layoutButton = binding.button.layoutParams as ConstraintLayout.LayoutParams
                val sheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                val setHeight = bottomSheetLayout.layoutParams

                val displayMetrics = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                val height = displayMetrics.heightPixels
                // For example, a 2000 px display gives a maxHeight of 1840. That value is used as
                // both the container height and the peek height, so the collapsed sheet is already
                // at full size.
                val maxHeight = height * 92 / 100
                setHeight.height = maxHeight
                bottomSheetLayout.layoutParams = setHeight

                bottomSheet.behavior.peekHeight = maxHeight
                bottomSheet.behavior.isFitToContents = true
                val paddingAdjustement = 244
                val buttonSize = binding.button.height

                // With a maxHeight of 1840, a 120 px button and the fixed 244, the button's top
                // margin starts at 1476. The button height is whatever has been measured so far.
                val adjustSlide = maxHeight - buttonSize - paddingAdjustement

                layoutButton.topMargin = adjustSlide
                binding.button.layoutParams = layoutButton

                val callback = MarginSlideCallback(
                    layoutButton, maxHeight,
                    buttonSize + paddingAdjustement,
                    adjustSlide,
                    this
                )
                bottomSheet.behavior.addBottomSheetCallback(callback)
            }
        }

        binding.imageView.setClickListener {
            bottomSheet.dismiss()
            callback.onClose()
        }
        // Sends an all-empty model if the adapter reported a null option.
        binding.button.setClickListener {
            bottomSheet.dismiss()
            callback.onOptionSelected(
                selectedOption ?: GeneralOptionModel(
                    "", "",
                    "", ""
                )
            )
        }
    }

    /**
     * Starts as a non-null placeholder whose empty title keeps the confirm button disabled.
     */
    internal var selectedOption: GeneralOptionModel? = GeneralOptionModel("", "", "", "")
    internal var selectedIndex = 0

    private var listSize: Int = 0

    /**
     * Reads selectedOption, so it must run after every change to the selection. The button is
     * enabled only for a non-empty title and is hidden when showButton is false.
     */
    internal fun updateButtonVisibility() {
        if (showButton) {
            val isOptionPopulated = !selectedOption?.title.isNullOrEmpty()
            if (isOptionPopulated) binding.button.enable() else binding.button.disable()
            binding.button.show()
        } else {
            binding.button.hide()
        }
    }
}

/**
 * Moves the confirm button of a long OptionListSheet on each slide of its bottom sheet, using the
 * sizes computed in setupContent.
 */
private class MarginSlideCallback(
    private val layoutButton: ConstraintLayout.LayoutParams,
    private val height: Int,
    private val buttonSpace: Int,
    private val adjustSlide: Int,
    private val sheet: OptionListSheet
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Keep the button at the bottom of the visible part of the sheet
        val visibleHeight = (height * (1 + minOf(slideOffset, 0f))).toInt()
        // Continuing the example with a buttonSpace of 364, the margin becomes min(1016, 1476) =
        // 1016. The margin never exceeds the starting margin.
        layoutButton.topMargin = minOf(visibleHeight - buttonSpace, adjustSlide)
        // Assigning the layout params again makes the button lay out again with the new margin.
        sheet.binding.button.layoutParams = layoutButton
    }
}

/*
 * Shows a bottom sheet listing deposit maturity choices and reports the one the user taps.
 * createBinding inflates the layout and maps its views into a ListItemBinding. setupContent then
 * either closes the sheet or calls populateMaturityList, which rebuilds one row per item. Tapping
 * a row passes its model to the listener and moves the yellow highlight to that row without
 * closing the sheet, and each dismissal ends with the listener's onClose.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.deposito.model.DepositoMaturityModel
import app.format.setClickListener
import app.ui.binding.ListItemBinding
import app.util2.getSavedLanguage
import com.elvera.mbanking.R

/**
 * selectedValue may match either language's name to pre-highlight a row, and filterSelected hides
 * the item whose English name equals it.
 */
class DepositDueDateSheet(
  @JvmField var selectedValue: String = "",
  var items: List<DepositoMaturityModel> = emptyList(),
  @JvmField var listener: DueDateListener? = null,
  var title: String = "",
  var filterSelected: String = ""
) : BaseSheetFragment<DepositDueDateSheet, ListItemBinding>() {
  override val sheet: DepositDueDateSheet get() = this


  override fun createBinding(): ListItemBinding {
    val rootView = layoutInflater.inflate(R.layout.bottom_sheet_deposit_due_date, null, false)
    // Every child view is required, as in a generated view binding
    fun <T : View> requireChild(id: Int): T = rootView.findViewById<T>(id)
      ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    val containerList = requireChild<LinearLayout>(R.id.containerList)
    // The cast throws ClassCastException unless the layout's root is a LinearLayout, and that same
    // view fills two positions of the binding.
    val root = rootView as LinearLayout
    val closeImage = requireChild<ImageView>(R.id.img_close)
    val mainLayout = requireChild<RelativeLayout>(R.id.layout_utama)
    val subTitle = requireChild<TextView>(R.id.tv_sub_title)
    val titleView = requireChild<TextView>(R.id.tv_title)
    return ListItemBinding(
      root,
      containerList, // innerLayout
      root,
      closeImage,
      mainLayout,
      subTitle,
      titleView
    )
  }

  interface DueDateListener {
    fun onDateSelected(model: DepositoMaturityModel)
    fun onClose()
  }

  fun populateMaturityList() {

    val inflater = LayoutInflater.from(requireContext())

    with(binding) {
      // Clearing first means a repeated call rebuilds the list instead of appending duplicate
      // rows.
      innerLayout.removeAllViews() // clear existing views
      imageView.setClickListener(action = { bottomSheet.dismiss() })
      if (!title.isNullOrEmpty()) {
        textView.text = title
      }

      // Filtering compares only maturityNameEn, so with filterSelected "6 months" an item with
      // that English name is skipped even if its other name differs.
      for (dateSpeciall in items.filterNot { it.maturityNameEn == filterSelected }) {

        val child = inflater.inflate(R.layout.item_deposit_maturity, innerLayout, false)

        // A saved language of "en" picks the En fields, and any other value picks the In fields.
        child.findViewById<TextView>(R.id.tv_title).text =
          if (child.context.getSavedLanguage() == "en") dateSpeciall.maturityNameEn else dateSpeciall.maturityNameIn
        child.findViewById<TextView>(R.id.tv_desc).text =
          if (child.context.getSavedLanguage() == "en") dateSpeciall.descMaturityNameEn else dateSpeciall.descMaturityNameIn
        val container = child.findViewById<LinearLayout>(R.id.ll_extend_deposit)
        // Only a match paints the row yellow; rows that don't match keep the background set in the
        // item layout.
        if (!selectedValue.isNullOrEmpty() &&
          (selectedValue == dateSpeciall.maturityNameIn || selectedValue == dateSpeciall.maturityNameEn)
        ) {
          container.background = ContextCompat.getDrawable(
            container.context,
            R.drawable.background_rounded_yellow_no_fill
          )
        }

        // The listener hears the choice first, then every row is repainted, yellow for the tapped
        // one and white for the rest, so exactly one stays highlighted.
        child.setOnClickListener {
          listener?.onDateSelected(dateSpeciall)
          with(binding) {
            for (i in 0 until innerLayout.childCount) {
              // Relies on innerLayout holding only rows inflated here, each with
              // ll_extend_deposit.
              val view: LinearLayout = innerLayout.getChildAt(i).findViewById(R.id.ll_extend_deposit)
              if (innerLayout.getChildAt(i) == child) {
                view.background = ContextCompat.getDrawable(
                  view.context,
                  R.drawable.background_rounded_yellow_no_fill
                )
              }else{
                view.background = ContextCompat.getDrawable(
                  view.context,
                  R.drawable.background_rounded_white
                )
              }
            }
          }

        }

        innerLayout.addView(child)
      }

    }
  }

  override fun setupContent() {
    // A sheet recreated through the no-argument constructor has lost its listener: close it.
    if (listener == null) return dismiss()
    populateMaturityList()
  }

  /**
   * onClose follows every dismissal while a listener is set, including the one from the close
   * icon.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    listener?.onClose()
  }
}

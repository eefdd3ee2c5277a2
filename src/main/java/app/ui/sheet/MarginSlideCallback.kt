/*
 * Moves a view's top margin as a bottom sheet drags, interpolating it while the sheet slides
 * toward expanded and resetting it to the collapsed margin otherwise.
 */
package app.ui.sheet

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RecyclerScreenBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MarginSlideCallback(
  private val layoutParams: ConstraintLayout.LayoutParams,
  private val expandedHeight: Int,
  private val collapsedHeight: Int,
  private val collapsedTopMargin: Int,
  private val sheet: OptionListSheet
) : BottomSheetBehavior.BottomSheetCallback() {
  override fun onStateChanged(bottomSheet: View, newState: Int) {}

  override fun onSlide(bottomSheet: View, slideOffset: Float) {
    if (slideOffset > 0) {
      val heightDelta = expandedHeight - collapsedHeight
      // For example, with expanded 1000, collapsed 400 and margin 100, an offset of 0.5 gives 100
      // + 500*0.5 = 350, and an offset of 1.0 gives 600.
      val extra = (heightDelta - collapsedTopMargin) * slideOffset
      layoutParams.topMargin = (collapsedTopMargin + extra).toInt()
    } else {
      layoutParams.topMargin = collapsedTopMargin
    }

    (sheet.binding as RecyclerScreenBinding).button.layoutParams = layoutParams
  }
}

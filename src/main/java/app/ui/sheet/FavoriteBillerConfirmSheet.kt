/*
 * Asks the user to confirm saving a biller as a favorite, in a sheet that back press and outside
 * taps can't cancel. setupContent fills three fields from the fragment arguments, and the close
 * icon only dismisses. The save button reads the three displayed texts back, trims them and hands
 * them to the listener before dismissing.
 */
package app.ui.sheet

import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.format.setClickListener
import app.ui.binding.FavoriteBillerConfirmBinding
import com.elvera.mbanking.R

class FavoriteBillerConfirmSheet : BaseSheetFragment<com.google.android.material.bottomsheet.BottomSheetDialogFragment, FavoriteBillerConfirmBinding>() {
  override val sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment
    get() = this
  /**
   * Must be assigned before the save button is tapped, because reading an uninitialized lateinit
   * property throws UninitializedPropertyAccessException.
   */
  lateinit var listener: FavoriteSaveListener

  interface FavoriteSaveListener {
    fun onFavoriteSaved(
      productType: String?,
      customerNumber: String?,
      favoriteName: String?
    )
  }

  override fun createBinding(): FavoriteBillerConfirmBinding {
    val root = layoutInflater.inflate(R.layout.bottom_sheet_favorite_biller_confirmation, null, false)
    // Every child view is required, as in a generated view binding
    fun <T : View> requireChild(id: Int): T = root.findViewById<T>(id)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    val subTitle = requireChild<TextView>(R.id.bottomSheetSubTitle)
    val title = requireChild<TextView>(R.id.bottomSheetTitle)
    val saveButton = requireChild<Button>(R.id.btn_save_favorite)
    val customerNumberTitle = requireChild<TextView>(R.id.customerNumberTitle)
    val favoriteNameTitle = requireChild<TextView>(R.id.favoriteNameTitle)
    val closeImage = requireChild<AppCompatImageView>(R.id.img_close)
    val productTypeTitle = requireChild<TextView>(R.id.productTypeTitle)
    val customerNumber = requireChild<TextView>(R.id.tv_customer_number)
    val favoriteName = requireChild<TextView>(R.id.tv_favorite_name)
    val productType = requireChild<TextView>(R.id.tv_product_type)
    // The cast requires the layout root to be a ScrollView.
    return FavoriteBillerConfirmBinding(
      root as ScrollView,
      subTitle,
      title,
      saveButton,
      customerNumberTitle,
      favoriteNameTitle,
      closeImage,
      productTypeTitle,
      customerNumber,
      favoriteName,
      productType
    )
  }

  override fun setupContent() {
    bottomSheet.setCancelable(false)

    // Without arguments the three fields keep their layout text, and a missing key yields null,
    // which a TextView shows as empty.
    arguments?.let { bundle ->
      with(binding) {
        hintText.text = bundle.getString("product_type_arg_key")
        labelText.text = bundle.getString("customer_number_arg_key")
        valueText.text = bundle.getString("favorite_name_arg_key")
      }
    }

    binding.iconImage.setClickListener(action = { bottomSheet.dismiss() })


    // Values come from the views, not the bundle, so the listener gets what the user saw, trimmed;
    // for example " 0812 " arrives as "0812".
    binding.actionButton.setClickListener(action = {
      listener.onFavoriteSaved(
        binding.hintText.text.toString().trim(),
        binding.labelText.text.toString().trim(),
        binding.valueText.text.toString().trim()
      )
      bottomSheet.dismiss()
    })
  }
}

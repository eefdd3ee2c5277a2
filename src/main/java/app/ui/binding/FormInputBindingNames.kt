package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.elvera.mbanking.customview.MNCNewEditText

// FormInputBinding (the search sheet, bottom_sheet_with_search_bar) under the names of its ids, as
// BankSearchSheet and its list adapter use them.

/** A FormInputBinding built from the sheet's views, named as BankSearchSheet passes them. */
fun FormInputBinding(
    rootView: View,
    subtitleText: TextView,
    titleText: TextView,
    inputField: MNCNewEditText,
    imageView: ImageView,
    imageViewNotFound: AppCompatImageView,
    container: LinearLayout,
    recyclerView: RecyclerView,
    textFirst: TextView,
    textSecond: TextView
): FormInputBinding = FormInputBinding(
    rootView as LinearLayout, titleText, subtitleText, inputField, imageView, imageViewNotFound, container, recyclerView, textFirst, textSecond
)

/** The not-found picture (iv_image_search_not_found). */
val FormInputBinding.imageViewNotFound: AppCompatImageView get() = iconView

/** The list (rv_list_bank). */
val FormInputBinding.rvListBank: RecyclerView get() = recyclerView

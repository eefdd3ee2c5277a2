/*
 * Shows a non-cancelable bottom sheet that lists the given SubDistrictModel items under a title,
 * one inflated row per item showing its title. Tapping a row goes to ItemSelectClickListener2 with
 * that item. The close icon only calls listener.onClose; the sheet does not dismiss itself there.
 */
package app.ui.sheet

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import api.model.SubDistrictModel
import app.ui.binding.OnboardingSheetBinding
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R

class OnboardingSheet(
    private val title: String,
    private val value: List<SubDistrictModel>,
    val listener: OnboardingListener
) : BaseSheetFragment<com.google.android.material.bottomsheet.BottomSheetDialogFragment, ViewBinding>() {

    interface OnboardingListener {
        fun onItemSelected(item: SubDistrictModel)
        fun onClose()
    }

    override fun createBinding(): ViewBinding = OnboardingSheetBinding.inflate(layoutInflater)

    override val sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment
        get() = this

    override fun setupContent() {
        bottomSheet.setCancelable(false)

        binding.run {
            this as OnboardingSheetBinding
            closeImage.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    listener.onClose()
                }
            })
            titleText.setText(title)

            // Clears earlier rows so running setup again does not duplicate the list; an empty
            // list leaves it empty.
            listContainer.removeAllViews()
            value.forEach { it: SubDistrictModel ->
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_onboarding_sheet,
                    listContainer, false
                )

                // The row layout must contain tv_value; otherwise the non-null assertion throws.
                view.findViewById<TextView>(R.id.tv_value)!!.text = it.title

                // Each row's handler holds its own item, so a tap reports the item that row was
                // built from.
                view.setOnClickListener(
                    ItemSelectClickListener2(
                        this@OnboardingSheet,
                        it
                    )
                )

                listContainer.addView(view)
            }
        }
    }

}

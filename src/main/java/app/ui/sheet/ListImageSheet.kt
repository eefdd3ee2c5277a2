/*
 * Shows a scrollable list of SourceType entries read from the fragment arguments. setupContent
 * reads the two texts and the parcelable list and attaches ImageTextAdapter. It then fills the
 * adapter and makes a SourceTypeAdapter built from this sheet the adapter's item click handler.
 */
package app.ui.sheet

import android.os.Build
import app.format.setClickListener
import app.requestmoney.adapter.ImageTextAdapter
import com.elvera.mbanking.databinding.ScrollListBinding
import requestmoney.source.SourceType

class ListImageSheet : BaseSheetFragment<ListImageSheet, androidx.viewbinding.ViewBinding>(){

    private val adapter = ImageTextAdapter()
    var listener : ListItemClickListener? = null

    interface ListItemClickListener{
        fun onItemClick(item : SourceType)
    }

    /** Told of the chosen item (SourceTypeAdapter); set by the screen through [setClickListener]. */
    lateinit var onItemClickCallback: ListItemClickListener

    fun setClickListener(listener: ListItemClickListener) {
        onItemClickCallback = listener
    }

    override val sheet: ListImageSheet get() = this

    override fun createBinding(): androidx.viewbinding.ViewBinding = ScrollListBinding.inflate(layoutInflater)
    override fun setupContent() {
        with(binding as ScrollListBinding){
            // The "TITLE" argument fills descriptionText and "SUB TITLE" fills titleText; a
            // missing argument leaves the text null.
            descriptionText.text = arguments?.getString("TITLE")
            titleText.text = arguments?.getString("SUB TITLE")
            imgClose.setClickListener { bottomSheet.dismiss() }
        }
        val list = arguments?.run {
            // API 33 and newer use the typed getParcelableArrayList overload; older versions fall
            // back to the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayList("LIST IMAGE WITH TEXT", SourceType::class.java)
            } else {
                getParcelableArrayList("LIST IMAGE WITH TEXT")
            }
        }
        with(binding as ScrollListBinding){
            itemList.adapter = adapter
            itemList.setHasFixedSize(true)
        }
        // Missing arguments or a missing list give an empty list. The items are cleared first, so
        // running setup again does not append duplicates.
        adapter.items.clear()
        adapter.items.addAll(list ?: arrayListOf())
        // notifyDataSetChanged is needed because the items list was changed directly rather than
        // through an adapter method.
        adapter.notifyDataSetChanged()
        adapter.onItemClickListener = SourceTypeAdapter(this)
    }

}

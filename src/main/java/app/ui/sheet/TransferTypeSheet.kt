/*
 * Bottom sheet listing transfer types, each row showing its icon and text, with the row matching
 * the current selection highlighted. The secondary constructor supplies the list, the listener,
 * the title, the subtitle and the selected text. setupContent sets the header, wires the close
 * icon and calls renderTypeList to build the rows. Tapping a row only reports the type to the
 * listener and leaves dismissal to it, while onDismiss reports onClose whenever the dialog is
 * dismissed.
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
import androidx.viewbinding.ViewBinding
import app.qris.model.TransferMNCType
import app.ui.binding.InfoItemBinding
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R

class TransferTypeSheet() : BaseSheetFragment<TransferTypeSheet, ViewBinding>() {

    interface TransferTypeListener {
        fun onTypeSelected(type: TransferMNCType)

        fun onClose()
    }

    private var items: List<TransferMNCType> = ArrayList()

    /**
     * Must be set before the sheet is shown, because the row and close-icon handlers use it
     * without the isInitialized check that onDismiss makes.
     */
    lateinit var listener: TransferTypeListener

    /**
     * Compared with each item's teks; an empty value means no row is highlighted.
     */
    private var selectedType = ""
    /**
     * An empty title or subtitle leaves the layout's own text in place.
     */
    private var title = ""
    private var subTitle = ""

    /**
     * The teks argument becomes selectedType, the text of the row to highlight.
     */
    constructor(value: List<TransferMNCType>, listener: TransferTypeListener, title: String, subTitle: String, teks: String) : this() {
        this.items = value
        this.listener = listener
        this.selectedType = teks
        this.title = title
        this.subTitle = subTitle
    }

    /**
     * Same lookup scheme as ScheduleSheet's createBinding: views are checked in order and the
     * first missing id is named in the exception. The root must be a LinearLayout or the cast
     * throws.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_choose_trf_type, null, false)
        // id of the view checked last, reported when it is missing
        var missingId = R.id.containerList
        val contentContainer = view.findViewById<LinearLayout>(R.id.containerList)
        if (contentContainer != null) {
            missingId = R.id.img_close
            val iconImage = view.findViewById<ImageView>(R.id.img_close)
            if (iconImage != null) {
                missingId = R.id.layout_utama
                val contentScroll = view.findViewById<RelativeLayout>(R.id.layout_utama)
                if (contentScroll != null) {
                    missingId = R.id.tv_sub_title
                    val subtitleText = view.findViewById<TextView>(R.id.tv_sub_title)
                    if (subtitleText != null) {
                        missingId = R.id.tv_title
                        val titleText = view.findViewById<TextView>(R.id.tv_title)
                        if (titleText != null) {
                            return InfoItemBinding(
                                view as LinearLayout,
                                contentContainer,
                                iconImage,
                                contentScroll,
                                titleText,
                                subtitleText
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupContent() {

        val binds = binding as InfoItemBinding
        binds.apply {
            // The debounced listener absorbs rapid repeat taps on the close icon. onClose is
            // called before dismiss.
            iconImage.setOnClickListener(object : DebouncedClickListener(){
                override fun onSafeClick(v: View?) {
                    listener.onClose()
                    dismiss()
                }
            })
            if (this@TransferTypeSheet.title != ""){
                titleText.text = this@TransferTypeSheet.title
            }

            if (this@TransferTypeSheet.subTitle != ""){
                subtitleText.text = this@TransferTypeSheet.subTitle
            }

            // An empty list dismisses the sheet at once, and renderTypeList below then adds no
            // rows.
            if (items.isEmpty()) {
                dismiss()
            }

            renderTypeList()
        }
    }

    /**
     * Rebuilds the rows from scratch on each call, so calling it again replaces the rows rather
     * than appending to them.
     */
    fun renderTypeList() {
        val view = (binding as InfoItemBinding)
        view.contentContainer.removeAllViews()
        for (item in items) {
            val view2 = LayoutInflater.from(context).inflate(R.layout.list_transfer_type_choose, view.contentContainer, false)
            val type: ImageView = view2.findViewById(R.id.iv_logo)
            type.setImageResource(item.image)
            view2.findViewById<TextView>(R.id.tvType).text = item.teks
            // The matching row gets the yellow rounded background and every other row gets the
            // outline card; with no context attached, the background is set to null.
            if (selectedType != "" && item.teks == selectedType) {
                view2.background =
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.background_rounded_yellow_no_fill
                        )
                    }
            } else {
                view2.background =
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.card_edge_outline
                        )
                    }
            }
            // A tap reports the type but doesn't dismiss; the listener decides whether the sheet
            // closes.
            view2.setOnClickListener {
                listener.onTypeSelected(item)
            }
            view.contentContainer.addView(view2)

        }
    }

    override val sheet: TransferTypeSheet get() = this

    /**
     * Reports onClose on any dismissal of the dialog. The isInitialized check covers sheets built
     * with the no-argument constructor, where listener is never set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::listener.isInitialized) listener.onClose()
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}

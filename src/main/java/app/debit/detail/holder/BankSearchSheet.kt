/*
 * Shows a bottom sheet that lists items of any type under a search field and reports what happens
 * to the owner through Callback. Typed text goes to callback.filterItems, and the result replaces
 * the adapter's items. An empty result swaps the list for a not-found panel, and blank text
 * restores the full construction-time list. The header and panel fields must be set before
 * setupContent runs, because it copies them into the views only once.
 */
package app.debit.detail.holder

import android.view.View
import android.widget.LinearLayout
import app.format.hideKeyboard
import app.format.setClickListener
import app.format.setVisible
import app.transfer.bank.adapter.BindingListAdapter
import app.ui.binding.FormInputBinding
import app.ui.binding.imageViewNotFound
import app.ui.sheet.BaseSheetFragment
import com.elvera.mbanking.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BankSearchSheet <T : Any>(
    val list: List<T>,
    val callback: Callback<T>,
) : BaseSheetFragment<BankSearchSheet<T>, FormInputBinding>() {
    /**
     * Returning this makes sheet.setCancelable and sheet.dismiss below act on this same fragment.
     */
    override val sheet: BankSearchSheet<T> get() = this
    /**
     * Assigned only in setupContent, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BindingListAdapter<T>
    var anchorView: View? = null
    /**
     * Passed as lastSearch to onItemSelected; the sheet itself only reads it.
     */
    var lastFilter: String = ""
    var titleText: String? = null
    var subtitleText: String? = null
    /**
     * Used only as the search field's hint, so it is never typed into the field and never triggers
     * filtering.
     */
    var initialQuery: String? = null

    var title: String? = null
    var subtitle: String? = null
    var iconRes: Int? = null

    /**
     * These values fill the not-found panel, not the sheet header. With a null icon the panel
     * keeps the layout's own image.
     */
    fun setHeader(title: String, subtitle: String, iconRes: Int? = R.drawable.group_15) {
        this.title = title
        this.subtitle = subtitle
        this.iconRes = iconRes
    }

    override fun createBinding() : FormInputBinding {
        val view = layoutInflater.inflate(
            R.layout.bottom_sheet_with_search_bar,
            null,
            false
        ) as LinearLayout
        // Every view of the layout is required; a missing one fails with its resource name
        fun <V : View> required(id: Int): V = view.findViewById<V>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        return FormInputBinding(
            rootView = view,
            subtitleText = required(R.id.bottom_sheet_subtitle),
            titleText = required(R.id.bottom_sheet_title),
            inputField = required(R.id.edt_search),
            imageView = required(R.id.img_close),
            imageViewNotFound = required(R.id.iv_image_search_not_found),
            container = required(R.id.ll_search_not_found),
            recyclerView = required(R.id.rv_list_bank),
            textFirst = required(R.id.tv_subtitle_search_not_found),
            textSecond = required(R.id.tv_title_search_not_found)
        )
    }

    override fun setupContent() {
        // Back presses and outside taps cannot close the sheet, so the close icon is the only path
        // that also reports onClose.
        sheet.setCancelable(false)

        binding.imageView.setClickListener {
            it?.hideKeyboard()
            sheet.dismiss()
            callback.onClose()
        }

        binding.titleText.text = titleText
        binding.subtitleText.text = subtitleText
        initialQuery?.let {
            binding.inputField.setFieldHint(it)
        }
        binding.textSecond.text = title
        binding.textFirst.text = subtitle
        iconRes?.let { binding.imageViewNotFound.setImageResource(it) }

        val itemCallback = object : BindingListAdapter.ItemBinder<T> {
            override fun onItemSelected(item: T, view: View, filterText: String) {
                callback.onItemSelected(item, view, filterText, lastFilter)
                // Remembers the row that was tapped last, so onSelected and onDeselected report
                // against that row; before any tap they report nothing.
                anchorView = view
            }

            // The pairing is crossed: onSelected maps to onSearchClosed, and onDeselected maps to
            // onSearchOpened.
            override fun onSelected() {
                anchorView?.also {
                    callback.onSearchClosed(it)
                }
            }

            override fun onDeselected() {
                anchorView?.also {
                    callback.onSearchOpened(it)
                }
            }
        }
        adapter = BindingListAdapter(R.layout.item_list_bottom_sheet_with_search_bar, itemCallback)
        adapter.setItems(list)
        binding.recyclerView.adapter = adapter
        adapter.clickCallback = ItemHolderWrapper(this)
        binding.inputField.setOnTextChangeListener {
            // Whitespace-only text such as "   " counts as blank and restores the full list.
            if (it.isNotBlank()) {
                // Inside this block, list is the filtered result and shadows the constructor's
                // list.
                callback.filterItems(it).also { list ->
                    adapter.setItems(list)
                    adapter.filterText = it
                    adapter.notifyDataSetChanged()
                    // An empty result hides the list and shows the not-found panel instead.
                    binding.recyclerView.setVisible(list.isNotEmpty())
                    binding.container.setVisible(list.isEmpty())
                }
            } else {
                // The constructor's unfiltered list comes back, and an empty filterText is set
                // along with it.
                adapter.setItems(list)
                adapter.filterText = it
                adapter.notifyDataSetChanged()
                binding.recyclerView.setVisible(true)
                binding.container.setVisible(false)
            }
        }
    }

    override fun getSheetFragment() : BottomSheetDialogFragment = this

    /**
     * Owner's hooks. filterItems must return the items matching a query; the sheet shows exactly
     * what it returns.
     */
    interface Callback<T> {
        fun onSearchOpened(view: View)
        fun onItemSelected(item: T, view: View, query: String, lastSearch: String)
        fun onItemDeselected(item: T)
        fun filterItems(query: String): List<T>
        fun onSearchClosed(view: View)
        fun onClose()

        /** A tapped row's item (the adapter hands it on untyped): the choice, [onItemDeselected]. */
        @Suppress("UNCHECKED_CAST")
        operator fun invoke(item: Any?) = onItemDeselected(item as T)
    }
}

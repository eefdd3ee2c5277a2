/*
 * Bottom sheet that lists saved on-us transfer favorites and lets the user search them.
 * createBinding inflates the layout and wraps its views in ScrollRecyclerBinding2. setupContent
 * then reads the favorites and the current source number from the fragment arguments, fills the
 * adapter and wires the close, focus and search handlers. ReceiverSelectionHandler,
 * CloseOnClickListener and SearchTextHandler receive the sheet itself, so they reach adapter,
 * favorites and listener through it.
 */
package app.ui.sheet

import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.format.show
import app.requestmoney.FavoriteTransferOnUsModel
import app.requestmoney.adapter.FavoriteOnUsAdapter
import app.ui.binding.ScrollRecyclerBinding2
import app.util2.addAfterTextChangedListener
import com.elvera.mbanking.R

class FavoriteOnUsSheet : BaseSheetFragment<FavoriteOnUsSheet, ViewBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface FavoriteSelectionListener {
        fun onFavoriteSelected(number: String)
    }

    /**
     * One adapter per sheet instance; it is attached to the list only when favorites are
     * non-empty.
     */
    val adapter: FavoriteOnUsAdapter = FavoriteOnUsAdapter()
    /**
     * Starts empty but is replaced in setupContent; it becomes null when the sheet has no
     * arguments or the list key is absent.
     */
    var favorites: ArrayList<FavoriteTransferOnUsModel>? = arrayListOf()
    var listener: FavoriteSelectionListener? = null

    // Looks up each required view in turn; the first missing one is reported by its resource name.
    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.bottom_sheet_favorite_on_us, null, false)
        // id always holds the view currently being looked up, so a failed lookup names exactly
        // that view in the exception.
        var id = R.id.edt_search_favorite_name
        val edtSearchFavoriteName = view.findViewById<EditText>(R.id.edt_search_favorite_name)
        if (edtSearchFavoriteName != null) {
            id = R.id.img_close
            val imgClose = view.findViewById<AppCompatImageView>(R.id.img_close)
            if (imgClose != null) {
                id = R.id.img_close_search
                val imgCloseSearch = view.findViewById<AppCompatImageView>(R.id.img_close_search)
                if (imgCloseSearch != null) {
                    id = R.id.img_search
                    val imgSearch = view.findViewById<AppCompatImageView>(R.id.img_search)
                    if (imgSearch != null) {
                        id = R.id.layout_search
                        val layoutSearch = view.findViewById<RelativeLayout>(R.id.layout_search)
                        if (layoutSearch != null) {
                            id = R.id.layout_search_not_found
                            val layoutSearchNotFound = view.findViewById<LinearLayout>(R.id.layout_search_not_found)
                            if (layoutSearchNotFound != null) {
                                id = R.id.rv_list_favorite_on_us
                                val rvListFavoriteOnUs = view.findViewById<RecyclerView>(R.id.rv_list_favorite_on_us)
                                if (rvListFavoriteOnUs != null) {
                                    return ScrollRecyclerBinding2(
                                        view as ScrollView,
                                        edtSearchFavoriteName,
                                        imgClose,
                                        imgCloseSearch,
                                        imgSearch,
                                        layoutSearch,
                                        layoutSearchNotFound,
                                        rvListFavoriteOnUs
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. if img_search is missing, id was last set
        // to R.id.img_search and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupContent() {
        // Back press and outside taps do not cancel the sheet, so it closes only through an
        // explicit dismiss.
        bottomSheet.setCancelable(false)

        val arguments = arguments
        favorites = arguments?.let {
            // From API 33 the class-typed getParcelableArrayList is used; older releases only
            // offer the untyped overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("List Favorite", FavoriteTransferOnUsModel::class.java)
            } else {
                it.getParcelableArrayList("List Favorite")
            }
        }

        val favoritelist = favorites
        // Given to the adapter as selectedNumber; an absent key gives an empty string.
        val selectedNumber = arguments?.getString("Source Number") ?: ""
        val binding = _binding as ScrollRecyclerBinding2
        favoritelist?.let {
            // A null or empty list leaves the recycler without an adapter and without the show()
            // call.
            if (it.isNotEmpty()){
                adapter.submitList(it)
                binding.rvListFavoriteOnUs.show()
                binding.rvListFavoriteOnUs.adapter = adapter
                binding.rvListFavoriteOnUs.setHasFixedSize(true)
                adapter.setOnItemClickListener(ReceiverSelectionHandler(this))
                adapter.selectedNumber = selectedNumber
            }
        }
        binding.imgClose.setOnClickListener(CloseOnClickListener(this))
        binding.edtSearchFavoriteName.onFocusChangeListener = FocusHighlightListener(binding)
        // The handler receives the sheet rather than the binding, so it can reach adapter and
        // favorites as public members.
        binding.edtSearchFavoriteName.addAfterTextChangedListener(SearchTextHandler(this@FavoriteOnUsSheet))

    }

    override val sheet: FavoriteOnUsSheet get() = this
}

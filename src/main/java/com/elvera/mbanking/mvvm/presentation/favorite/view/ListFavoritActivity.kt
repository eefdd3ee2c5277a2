/*
 * Shows the user's saved transfer favorites, lets them narrow the list by search text, and hands
 * the tapped entry back to the calling screen. initViews makes this activity the adapter's
 * listener, starts collectDataCoroutine2, and collects favoriteItems into the favorites list. It
 * then sets queryState from the PARAM_LIST extra. initListeners attaches a TextDebouncer listener
 * to etSearch, which submits either the whole list or the alias or bank-name matches. A tapped
 * item goes back as Gson JSON in globals.placeholderText, while the RESULT_OK Intent itself is
 * empty.
 */
package com.elvera.mbanking.mvvm.presentation.favorite.view

import android.content.Intent
import android.os.Bundle
import app.ui.adapter.FavoriteAdapter
import app.ui.listener.BaseViewBindingActivity
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.elvera.mbanking.databinding.ActivityListFavoritBinding
import app.model.ColorIconModel
import app.payment.model.FavoriteTransferItem
import favorite.viewmodel.FavoriteViewModel
import app.feature.listener.TextDebouncer
import app.feature.listener.TextInputListener
import app.format.hide
import app.format.show
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.elvera.mbanking.R
import kotlinx.coroutines.launch
import app.favorite.callback.collectDataCoroutine2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListFavoritActivity : BaseViewBindingActivity<ActivityListFavoritBinding>(), FavoriteAdapter.FavoriteListener {

    val realmHelper: RealmHelper by inject()
    private val favoriteViewModel by viewModel<FavoriteViewModel>()
    private val globals by lazy { GlobalPrefs.getInstance() }
    /**
     * Holds every non-null item from each favoriteItems emission; nothing in this class clears it,
     * so each emission adds to what earlier ones added.
     */
    val favorites = mutableListOf<FavoriteTransferItem>()

    private val favoriteAdapter by lazy { FavoriteAdapter(false) }
    private val disposables by lazy { io.reactivex.disposables.CompositeDisposable() }
    /**
     * Last set of search matches, written only by onInputSettled when the search text is not
     * blank.
     */
    private var filteredFavorites: List<FavoriteTransferItem> = ArrayList()

    override fun onInitialClick(item: FavoriteTransferItem, iconModel: ColorIconModel) {
        // The whole item is serialized into the shared preference; the caller has to read
        // placeholderText, because the returned Intent carries no extras.
        val data = Gson().toJson(item)
        globals.placeholderText = data
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        // Disposing the composite ends the search-field subscription registered in initListeners
        // before the activity is torn down.
        disposables.dispose()
        super.onDestroy()
    }

    override fun createBinding(): ActivityListFavoritBinding = ActivityListFavoritBinding.inflate(layoutInflater)

    fun getAdapter(): FavoriteAdapter = favoriteAdapter

    fun getViewModel(): FavoriteViewModel = favoriteViewModel

    override fun onItemClick(item: FavoriteTransferItem) {
        // Same hand-back as onInitialClick: store the item's JSON, return RESULT_OK with an empty
        // Intent, and close.
        val data = Gson().toJson(item)
        globals.placeholderText = data
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onFavoriteClick(item: FavoriteTransferItem) = Unit

    @Suppress("UNUSED_PARAMETER")
    override fun initViews(state: Bundle?) {
        val adapter = getAdapter()
        adapter.listener = this
        binding.rvFav.adapter = adapter
        // Turns the query below into the list request and shows its result.
        lifecycleScope.collectDataCoroutine2(this)

        // Collects the favorites loaded for the current query
        lifecycleScope.launch {
            // Items land in favorites but are not submitted to the adapter here; only
            // onInputSettled calls submitList, and updateListVisibility only toggles views.
            getViewModel().favoriteItems.collect { items ->
                items?.forEach {
                    if (it != null) {
                        favorites.add(it)
                    }
                }
                updateListVisibility()
            }
        }
        // Without a PARAM_LIST extra the query falls back to "ALL".
        val SUBKATEGORI = intent.getStringExtra("PARAM_LIST")
        if (SUBKATEGORI != null) {
            getViewModel().queryState.value = SUBKATEGORI
        } else {
            getViewModel().queryState.value = "ALL"
        }
    }

    override fun initListeners() {
        val what = binding
        disposables.add(
            TextDebouncer.observeFields(
                object : TextInputListener {
                    // Filters favorites by alias or bank name once the search text settles
                    override fun onInputSettled() {
                        // With no favorites loaded the handler does nothing, so typing leaves the
                        // current list or empty state as it is.
                        if (favorites.isNotEmpty()) {
                            if (what.etSearch.text
                                    .toString()
                                    .trim().isEmpty()
                            ) {
                                showSearchResultText(false)
                                if (favorites.isEmpty()) {
                                    showEmptyState(1)
                                } else {
                                    getAdapter().submitList(favorites.toList())
                                }
                            } else {
                                showSearchResultText(true)
                                if (favorites.isNotEmpty()) {
                                    filteredFavorites = ArrayList()
                                    // Example: the text "bca" matches a favorite aliased "Budi"
                                    // whose bankName is "BCA", since both checks ignore case; a
                                    // null bankName counts as no match because of the == true
                                    // comparison.
                                    val filtered = favorites.filter { favorite ->
                                        val searchText = what.etSearch.text.toString().trim()
                                        val beneficiaryName = favorite.favoriteAlias
                                        val bankFull = favorite.favoriteAdditionalInfo?.bankName
                                        val searchMatch = beneficiaryName.contains(searchText, ignoreCase = true) || bankFull?.contains(searchText, ignoreCase = true) == true
                                        searchMatch
                                    }
                                    filteredFavorites = filtered
                                    if (filteredFavorites.isEmpty()) {
                                        showEmptyState(0)
                                        // Returning here skips updateListVisibility, which would
                                        // otherwise see a non-empty favorites list, show rvFav
                                        // again and hide the no-results message.
                                        return
                                    } else {
                                        getAdapter().submitList(filteredFavorites.toList())
                                    }
                                } else {
                                    showEmptyState(0)
                                    return
                                }
                            }
                            // Reached only after a list was submitted, and favorites is non-empty
                            // here, so this shows rvFav and hides layoutError.
                            updateListVisibility()
                        }
                    }

                    override fun onInputStart() {
                    }
                },
                what.etSearch
            )
        )
    }

    /**
     * Decides from the full favorites list, not from filteredFavorites, so it reports only whether
     * any favorite exists.
     */
    fun updateListVisibility() {
        val what = binding
        if (favorites.isNotEmpty()) {
            what.rvFav.show()
            what.layoutError.hide()
        } else {
            showEmptyState(1)
        }
    }

    // 0: nothing matches the search, 1: no favorites saved yet
    fun showEmptyState(state: Int) {
        val what = binding
        what.rvFav.hide()
        what.layoutError.show()
        // Any value other than 0 or 1 still hides the list, but keeps the icon and texts from the
        // previous call.
        when (state) {
            0 -> {
                what.ivError.setImageResource(R.drawable.ic_belum_ada_transaksi)
                what.tvError.text = getString(R.string.pencarian_tidak_ditemukan)
                what.tvErrorMessage.text =
                    getString(R.string.anda_belum_melakukan_transaksi_tersebut_nsebelumnya)
            }
            1 -> {
                what.ivError.setImageResource(R.drawable.ic_belum_ada_favorit)
                what.tvError.text = getString(R.string.belum_ada_favorit)
                what.tvErrorMessage.text = getString(R.string.belum_memiliki_fav)
            }
        }
    }

    /**
     * Toggles the search-results label; it is shown only while the trimmed search text is
     * non-empty.
     */
    fun showSearchResultText(visible: Boolean) {
        if (visible) {
            binding.tvHasilPencarian.show()
        } else {
            binding.tvHasilPencarian.hide()
        }
    }

    companion object {
        const val INITIAL_CODE = 0
    }
}

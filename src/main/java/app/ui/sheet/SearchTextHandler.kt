/*
 * Filters the favorite list of FavoriteOnUsSheet as the search text changes and submits the
 * matches to the sheet's adapter. A non-empty query swaps the search icon for a clear icon and
 * shows either the matches or a not-found layout. An empty query restores the icons and the full
 * list.
 */
package app.ui.sheet

import app.format.hide
import app.format.show
import app.requestmoney.FavoriteTransferOnUsModel
import app.ui.binding.ScrollRecyclerBinding2
import java.util.Locale

class SearchTextHandler(private val receiverFragment: FavoriteOnUsSheet) :
    Function1<String, Unit> {
    override fun invoke(query: String) {
        val updated: ArrayList<FavoriteTransferOnUsModel> = ArrayList()
        val binding = receiverFragment.binding as ScrollRecyclerBinding2


            if (query.isNotEmpty()) {
                binding.imgSearch.hide()
                binding.imgCloseSearch.show()
                // The clear icon's handler is installed again on each non-empty query, and it
                // restores the full unfiltered list and the default icons.
                binding.imgCloseSearch.setOnClickListener {
                    binding.imgSearch.show()
                    binding.imgCloseSearch.hide()
                    binding.layoutSearchNotFound.hide()
                    binding.rvListFavoriteOnUs.show()
                    receiverFragment.adapter.submitList(receiverFragment.favorites)
                }
                val finalList = receiverFragment.favorites ?: listOf()
                for (override in finalList) {
                    // Numbers match case-sensitively while names match case-insensitively. For
                    // example, query "12" keeps number "0123", and query "ab" keeps name "ABC
                    // Shop".
                    if ((override.favoriteNumber?.contains(query) == true) ||
                        (override.favoriteName?.lowercase(Locale.ROOT)
                            ?.contains(query.lowercase(Locale.ROOT)) == true)
                    ) updated.add(override)
                }
                if (updated.isEmpty()) {
                    binding.rvListFavoriteOnUs.hide()
                    binding.layoutSearchNotFound.show()
                } else {
                    binding.rvListFavoriteOnUs.show()
                    binding.layoutSearchNotFound.hide()
                    receiverFragment.adapter.submitList(updated)
                }
            } else {
                binding.imgSearch.show()
                binding.imgCloseSearch.hide()
                binding.layoutSearchNotFound.hide()
                binding.rvListFavoriteOnUs.show()

                receiverFragment.adapter.submitList(receiverFragment.favorites)
            }
        }

}

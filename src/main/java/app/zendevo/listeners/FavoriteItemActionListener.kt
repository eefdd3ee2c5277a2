/*
 * Handles three actions on a biller favorite row. A tap opens the favorite's detail screen for a
 * result. Selecting the row clicks the menu icon whose title matches the favorite's biller. The
 * toggle asks for confirmation before handing the item to BillerItemClickListener.
 */
package app.zendevo.listeners

import android.content.Intent
import bill.payment.model.FavoriteBill
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.zendevo.BillFavoriteDetailActivity
import com.elvera.mbanking.view.zendevo.ZendeVoActivity
import app.ui.adapter.BillerFavoriteAdapter
import app.ui.sheet.ConfirmationBottomSheet
import app.util2.toggleLanguageCode
import app.util3.AppHelper

class FavoriteItemActionListener(
    private val activity: ZendeVoActivity
) : BillerFavoriteAdapter.FavoriteActionListener {

    override fun onItemClick(item: FavoriteBill) {
        // The whole favorite travels as a Gson JSON string under this extra key, and the result
        // comes back through the activity's launcher.
        val gson = Gson().toJson(item)
        val intent = Intent(activity, BillFavoriteDetailActivity::class.java)
        intent.putExtra("extra_data_from_top_up", gson)
        activity.activityResultLauncher.launch(intent)
    }

    override fun onItemSelected(item: FavoriteBill) {
        // The title language follows what toggleLanguageCode returns. A null billerParam gives a
        // null text, which equals no icon title.
        val text = if (activity.languageCode.toggleLanguageCode() == "en") {
            item.billerParam?.titleEng
        } else {
            item.billerParam?.titleIndo
        }

        // Keep the selected favorite number while the matching menu icon is clicked
        activity.favoriteNumber = item.favoriteNumber
        activity.binding.apply {
            try {
                // Icon titles are flattened from newlines to spaces before a case-insensitive
                // compare. When no icon matches, first throws NoSuchElementException, and the
                // catch records it.
                activity.iconTexts.first {
                    it.iconTitle.replace("\n", " ").equals(text, ignoreCase = true)
                }.let {
                    activity.javaClass.simpleName
                    it.iconTitle
                    it.iconRoot.performClick()
                }
            } catch (e: Exception) {
                activity.javaClass.simpleName
                "onFavoriteBodyClicked: $e"
                AppHelper.recordException(e)
            } finally {
                // The favorite number is cleared even on failure, so it applies only to this one
                // click.
                activity.favoriteNumber = ""
            }
        }
    }

    override fun onFavoriteToggle(item: FavoriteBill) {
        val title = activity.getString(R.string.hapus_favorit)
        val subTitle = activity.getString(R.string.delete_favorite_sub_title)
        val textCancel = activity.getString(R.string.batal)
        val textFavorite = activity.getString(R.string.delete)
        val icon = R.drawable.ic_trash_bin

        ConfirmationBottomSheet(
            logo = icon,
            title = title,
            subTitle = subTitle,
            outlineButtonText = textCancel,
            fillButtonText = textFavorite
        ).show(activity.supportFragmentManager).setFillListener(
            BillerItemClickListener(activity = activity, item = item)
        )
    }
}

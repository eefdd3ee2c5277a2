package app.dashboard

import android.content.Intent
import android.net.Uri
import android.view.View
import com.elvera.mbanking.view.dashboard.HomeActivity

/**
 * Opens the bank's WhatsApp chat (a wa.me link, so WhatsApp or the browser handles it).
 */
class OpenWhatsappClick(
    private val activity: HomeActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/5550100")))
    }
}

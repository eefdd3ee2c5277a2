/*
 * Builds the FragmentNotifTransBinding by hand: it inflates fragment_notif_trans, attaches the
 * view to the parent only when asked, checks three required views in a fixed order and then binds.
 * If any of them is missing, it throws a NullPointerException naming the first missing id instead
 * of returning a binding.
 */
package app.api2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentNotifTransBinding

internal object TransBindingInflater : Function3<@ParameterName(name = "inflater") LayoutInflater, @ParameterName(name = "parent") ViewGroup?, @ParameterName(name = "attachToParent") Boolean, FragmentNotifTransBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNotifTransBinding {
        // Inflated unattached, so the attachToParent check below decides whether it is added.
        val view = inflater.inflate(R.layout.fragment_notif_trans, parent, false)
        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent!!.addView(view)
        }
        // Id of the view being looked up, reported if it is missing
        var i = R.id.recyclerNotif
        val recyclerNotif = view.findViewById<RecyclerView>(R.id.recyclerNotif)
        // i moves to each next id before its lookup, so the message names the first view that is
        // missing.
        if (recyclerNotif != null) {
            i = R.id.rv_list_kosong
            val rvListKosong = view.findViewById<RelativeLayout>(R.id.rv_list_kosong)
            if (rvListKosong != null) {
                i = R.id.shimmer_notif
                val shimmerNotif = view.findViewById<ShimmerFrameLayout>(R.id.shimmer_notif)
                if (shimmerNotif != null) {
                    return FragmentNotifTransBinding.bind(view)
                }
            }
        }

        // getResourceName returns the full package:type/entry name of the missing id.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

/*
 * Parcelable data for one offer row: optional icon resource, title and subtitle.
 */
package app.calroren.additionaldata

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalroRenOffer(
    @DrawableRes val icon: Int? = null,
    val title: String? = null,
    val subTitle: String? = null
) : Parcelable

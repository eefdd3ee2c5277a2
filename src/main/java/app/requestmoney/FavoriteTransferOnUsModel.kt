/*
 * Holds six nullable strings; @Parcelize writes the Parcelable code from the constructor
 * properties, so each property must stay parcelable.
 */
package app.requestmoney

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteTransferOnUsModel(
    val favoriteId: String?= null,
    val favoriteName: String?= null,
    val favoriteNumber: String?= null,
    val categoryType: String? = null,
    val bankName: String? = null,
    val bankCode: String? = null
) : Parcelable

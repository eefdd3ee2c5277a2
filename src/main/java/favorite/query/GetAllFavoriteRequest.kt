/*
 * Holds the query for listing favorites, filtered by favorite type and category type.
 */
package favorite.query

import com.google.gson.annotations.SerializedName

data class GetAllFavoriteRequest (
        @SerializedName("c318")
        val c318: String,
        @SerializedName("favorite_type")
        val favorite_type: String,
        @SerializedName("category_type")
        val category_type: String
)

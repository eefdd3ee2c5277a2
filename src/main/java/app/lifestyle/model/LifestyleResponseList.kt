/*
 * Gson holder for the JSON "lifestyles" array of lifestyle entries.
 */
package app.lifestyle.model

import com.google.gson.annotations.SerializedName

data class LifestyleResponseList(
    @SerializedName("lifestyles") val lifestyles: List<LifestyleResponseModel>
)

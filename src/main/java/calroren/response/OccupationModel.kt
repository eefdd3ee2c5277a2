package calroren.response

import api.model.MasterDataModel
import com.google.gson.annotations.SerializedName

data class OccupationModel(
    @SerializedName("code") val code: String,
    @SerializedName("description") val description: String
) {

    /**
     * Maps each code and description pair to a MasterDataModel.
     */
    fun toOccupation(): MasterDataModel {
        return MasterDataModel(code, description)
    }
}

package app.qualebex.api

import app.qualebex.model.CcAccountTypeListResp
import app.qualebex.model.CcCardTypeListResp
import app.qualebex.model.CcMasterDataResp
import app.qualebex.model.CcOfferListResp
import app.qualebex.model.CcTncListResp
import app.qualebex.model.PostSaveEnvelope
import app.qualebex.model.UserDataEnvelope
import org.json.JSONObject
import p.c.c

/**
 * Request bodies are raw JSONObject values, so their field names are not checked at compile time.
 */
interface CcApi {

    fun getCcMasterDataList(body: JSONObject): c<CcOfferListResp>

    fun getCcBenefits(body: JSONObject): c<CcTncListResp>

    fun getCcAccountTypes(body: JSONObject): c<PostSaveEnvelope>

    fun getCcOffers(body: JSONObject): c<UserDataEnvelope>

    fun getCcCardTypes(body: JSONObject): c<CcAccountTypeListResp>

    fun getCcTncList(): c<CcCardTypeListResp>

    fun getCcTnc(
        code: String
    ): c<CcMasterDataResp>

    fun getCcMasterData(
        masterData: String,
        masterDataTh: String,
        masterDataEn: String
    ): c<CcMasterDataResp>
}

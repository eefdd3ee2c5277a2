/*
 * Declares the credit-card calls, each returning an RxJava Observable that emits one typed
 * response wrapper. Five calls take a JSONObject request body, getCcTncList takes no arguments,
 * and the last two take plain string parameters.
 */
package app.qualebex.api

import app.qualebex.model.CcAccountTypeListResp
import app.qualebex.model.CcCardTypeListResp
import app.qualebex.model.CcMasterDataResp
import app.qualebex.model.CcOfferListResp
import app.qualebex.model.CcTncListResp
import app.qualebex.model.PostSaveEnvelope
import app.qualebex.model.UserDataEnvelope
import org.json.JSONObject
import io.reactivex.Observable

interface CcApi {

    fun getCcMasterDataList(body: JSONObject): Observable<CcOfferListResp>

    fun getCcBenefits(body: JSONObject): Observable<CcTncListResp>

    fun getCcAccountTypes(body: JSONObject): Observable<PostSaveEnvelope>

    fun getCcOffers(body: JSONObject): Observable<UserDataEnvelope>

    fun getCcCardTypes(body: JSONObject): Observable<CcAccountTypeListResp>

    fun getCcTncList(): Observable<CcCardTypeListResp>

    fun getCcTnc(
        code: String
    ): Observable<CcMasterDataResp>

    /**
     * Takes three strings and, like getCcTnc, returns the wrapper whose payload is a list of
     * CCMasterDataModel entries.
     */
    fun getCcMasterData(
        masterData: String,
        masterDataTh: String,
        masterDataEn: String
    ): Observable<CcMasterDataResp>
}

package m.i.a.e0.k.repository

import app.qualebex.model.CcCardTypeListResp
import app.qualebex.model.CcMasterDataResp
import app.splash.response.JsonResponseParser
import com.google.gson.JsonObject
import io.reactivex.functions.Function

/**
 * QualeBexRepositoryImpl's GET answers (master-data lists, card types): the bank's encrypted reply
 * read into the response class, as JsonResponseParser does for the POST requests.
 */
object CcMasterDataMapper : Function<JsonObject, CcMasterDataResp> {
    override fun apply(reply: JsonObject): CcMasterDataResp = JsonResponseParser(CcMasterDataResp::class.java).apply(reply) as CcMasterDataResp
}

/** The lists of URL.CC_MASTER_DATA asked without a parent id (provinces, educations, ...). */
object CcTncMapper : Function<JsonObject, CcMasterDataResp> {
    override fun apply(reply: JsonObject): CcMasterDataResp = JsonResponseParser(CcMasterDataResp::class.java).apply(reply) as CcMasterDataResp
}

object CcCardTypeListMapper : Function<JsonObject, CcCardTypeListResp> {
    override fun apply(reply: JsonObject): CcCardTypeListResp = JsonResponseParser(CcCardTypeListResp::class.java).apply(reply) as CcCardTypeListResp
}

/*
 * Implements ApiRepository by handing every call to remoteDataSource, which returns a Flow of
 * UiState wrapping the response class passed in. Methods that receive a typed request model
 * forward it unchanged. The others build a JSONObject body first, and most of those add the value
 * realmHelper decrypts for the "c318" preference. realmHelper is only read, and no state is kept
 * between calls, so the methods can be called in any order.
 */
package app.account.remote

import api.model.KpItemListResponse
import app.data.remote.source.ResultStreamSource
import app.debit.request.DebitBlockUnblockRequest
import app.debit.request.DebitChangeCardRequest
import app.debit.request.DebitChangePinRequest
import app.debit.request.DebitCreateAddressRequest
import app.debit.request.DebitCreatePinRequest
import app.debit.request.DebitRequestCardRequest
import app.debit.request.DebitResetPinRequest
import app.debitcard.model.DebitCardAddressBaseResponse
import app.debitcard.model.DebitCardAddressResponse
import app.debitcard.model.DebitCardDataResponse
import app.debitcard.model.DebitCardDetailResponse
import app.debitcard.model.DebitCardListResponseWrapper
import app.debitcard.model.DebitCardProductListResponse
import app.debitcard.model.DebitChangeCardResponseWrapper
import app.debitcard.model.DebitEmptyResponse
import app.debitcard.model.DebitHoldBalanceResponseWrapper
import app.debitcard.model.DebitNoContentResponse
import app.debitcard.model.DebitRawResponse
import app.debitcard.model.DebitRequestCardResponseWrapper
import app.debitcard.model.DebitShowCVVResponseWrapper
import app.domain.repository.api.ApiRepository
import app.model.MasterDataLookupItem
import app.model.MasterDataLookupRequestModel
import app.ui.extensions.UiState
import app.util2.requestWithDefaults
import app.util2.requestWithObject
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/**
 * realmHelper is used only to read the decrypted "c318" preference. remoteDataSource performs
 * every request and supplies the Flow each method returns.
 */
class AccountRepository(val realmHelper: RealmHelper, val remoteDataSource: ResultStreamSource): ApiRepository {
    override fun getAccountInfo(locationId: String, locationType: String): Flow<UiState<KpItemListResponse>> {
        val request = JSONObject()
        // If put throws, the exception is only recorded and the request is still sent, here with
        // an empty body.
        try {
            request.put("id", locationId)
        }catch (e: Exception){
            AppHelper.recordException(e)
        }
        // The endpoint is URL.e1 with locationType appended, so a locationType of "abc" targets
        // URL.e1 + "abc" while locationId travels in the body.
        return remoteDataSource.requestWithObject(URL.e1 + locationType, request, KpItemListResponse::class.java)
    }

    override fun getTransactionHistory(requestModel: DebitCreateAddressRequest): Flow<UiState<DebitChangeCardResponseWrapper>> {
        // This and the other pass-through methods add nothing to the model; the body is exactly
        // what the caller built.
        return remoteDataSource.requestWithObject(URL.f3, requestModel, DebitChangeCardResponseWrapper::class.java)
    }

    override fun getCardInfo(requestModel: DebitResetPinRequest): Flow<UiState<DebitNoContentResponse>> {
        return remoteDataSource.requestWithObject(URL.k3, requestModel, DebitNoContentResponse::class.java)
    }

    override fun getBillDetail(requestModel: DebitCreatePinRequest): Flow<UiState<DebitRawResponse>> {
        return remoteDataSource.requestWithObject(URL.m3, requestModel, DebitRawResponse::class.java)
    }

    override fun getUserProfile(): Flow<UiState<DebitCardProductListResponse>> {
        // requestWithDefaults takes no body at all, unlike every other call in this class.
        return remoteDataSource.requestWithDefaults(URL.d3, DebitCardProductListResponse::class.java)
    }

    override fun getBalance(accountNumber: String, passcode: String): Flow<UiState<DebitShowCVVResponseWrapper>> {
        val requestModel = JSONObject()
        // The puts run in order and the catch does not return, so a failure midway still sends a
        // partial body. For example, if getDecryptedPref throws, the body holds only
        // account_number and no "98bd" entry.
        try {
            requestModel.put("account_number", accountNumber)
            requestModel.put("c318", realmHelper.getDecryptedPref("c318"))
            requestModel.put("98bd", passcode)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }
        return remoteDataSource.requestWithObject(URL.i3, requestModel, DebitShowCVVResponseWrapper::class.java)
    }

    override fun getBankList(accountNumber: String): Flow<UiState<DebitCardDetailResponse>> {
        // The body has the same two fields as the one in getBillers, in the opposite order, but it
        // goes to URL.c3 and is read as DebitCardDetailResponse.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("c318", realmHelper.getDecryptedPref("c318"))
            jsonObject.put("account_number", accountNumber)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }
        return remoteDataSource.requestWithObject(URL.c3, jsonObject, DebitCardDetailResponse::class.java)
    }

    override fun getTransaction(i: Int): Flow<UiState<DebitChangeCardResponseWrapper>> {
        val requestModel = JSONObject()
        try {
            requestModel.put("c318", realmHelper.getDecryptedPref("c318"))
            // i is put as an Int, so "row_id" is sent as a JSON number, not a string. It is
            // skipped if the preference lookup above throws first.
            requestModel.put("row_id", i)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }

        return remoteDataSource.requestWithObject(URL.g3, requestModel, DebitChangeCardResponseWrapper::class.java)
    }

    override fun getTransferHistory(requestModel: DebitRequestCardRequest): Flow<UiState<DebitRequestCardResponseWrapper>> {
        return remoteDataSource.requestWithObject(URL.h3, requestModel, DebitRequestCardResponseWrapper::class.java)
    }

    override fun getStatement(requestModel: DebitChangeCardRequest): Flow<UiState<DebitCardDataResponse>> {
        return remoteDataSource.requestWithObject( URL.n3, requestModel, DebitCardDataResponse::class.java)
    }

    override fun getAllAccounts(): Flow<UiState<DebitCardAddressResponse>> {
        val request = JSONObject()
        try {
            // This body carries only the "c318" value; if reading it fails, an empty object is
            // sent to URL.e3.
            request.put("c318", realmHelper.getDecryptedPref("c318"))
        }catch (e: Exception){
            AppHelper.recordException(e)
        }
        return remoteDataSource.requestWithObject(URL.e3, request, DebitCardAddressResponse::class.java)
    }

    override fun getBillers(accountNumber: String): Flow<UiState<DebitHoldBalanceResponseWrapper>> {
        val request = JSONObject()
        try {
            // The "c318" value is put before account_number, so a failure reading it leaves the
            // body empty.
            request.put("c318", realmHelper.getDecryptedPref("c318"))
            request.put("account_number", accountNumber)
        } catch (e: Exception){
            AppHelper.recordException(e)
        }
        return remoteDataSource.requestWithObject(URL.o3, request, DebitHoldBalanceResponseWrapper::class.java)
    }

    override fun getTransferFee(requestModel: DebitBlockUnblockRequest): Flow<UiState<DebitCardAddressBaseResponse>> {
        // The typed request goes through as is, with the default timeout.
        return remoteDataSource.requestWithObject(URL.j3, requestModel, DebitCardAddressBaseResponse::class.java)
    }

    override fun getPaymentStatus(requestModel: DebitChangePinRequest): Flow<UiState<DebitEmptyResponse>> {
        return remoteDataSource.requestWithObject(URL.l3, requestModel, DebitEmptyResponse::class.java)
    }

    override fun getCardDetail(languageCode: String): Flow<UiState<DebitCardListResponseWrapper>> {
        // Asks for a single lookup key, "Reason_Change_Card", with both flags false, in the given
        // languageCode. No preference value is added here, so nothing in this request can throw
        // and no try block is needed.
        val masterDataLookupRequestModel = MasterDataLookupRequestModel(
            listOf(
                MasterDataLookupItem(
                    "Reason_Change_Card",
                    false,
                    false
                )
            ), languageCode
        )
        return remoteDataSource.requestWithObject(URL.K1, masterDataLookupRequestModel, DebitCardListResponseWrapper::class.java)
    }
}

/*
 * Maps each TransferRepository call onto one remote endpoint and returns its typed response
 * wrapped in a Flow of UiState. Most calls pass the caller's request object through unchanged. The
 * two transfer calls first pick an endpoint from a method string, the codes lookup builds its own
 * JSON body, and the limits call sends no body. The injected data source is the only state, so the
 * calls are independent and need no order.
 */
package m.i.a.y.a.b.payment

import app.billing.model.BankListTransferResponse
import app.billing.model.PelveLinLookupResponseList
import app.billing.model.PelveLinTransferResultResponse
import app.billing.model.ProductListResponse
import app.billing.model.ResultListResponse
import app.billing.model.TransferOtherBankInquiryResponse
import app.billing.model.VirtualAccountInquiryResponse
import app.data.remote.source.ResultStreamSource
import app.domain.repository.transfer.TransferRepository
import app.transfer.request.PelveLinInquiryRequest
import app.transfer.request.PaymentPelveLinTransferRequest
import app.transfer.request.PaymentTransferOtherBankRequest
import app.transfer.request.TransferOtherBankInquiryRequest
import app.transfer.request.VaInquiryRequest
import app.ui.extensions.UiState
import app.util2.requestWithDefaults
import app.util2.requestWithObject
import app.util3.AppHelper
import com.elvera.mbanking.restfulapi.URL
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.flow.Flow

/**
 * Every request goes through this data source's requestWithObject or requestWithDefaults
 * extensions.
 */
class PaymentRepositoryImpl(
    private val remoteDataSource: ResultStreamSource
): TransferRepository {
    /**
     * Despite the name, this posts to BI_FAST_INQUIRY and parses the reply as a bank list
     * response.
     */
    override fun getPaymentPelveLin(req: PelveLinInquiryRequest): Flow<UiState<BankListTransferResponse>> {
        return remoteDataSource.requestWithObject(
            URL.BI_FAST_INQUIRY,
            req,
            BankListTransferResponse::class.java,
            90
        )
    }

    override fun getTransferResult(
        req: PaymentTransferOtherBankRequest,
        type: String
    ): Flow<UiState<ResultListResponse>>{
        // Matching is exact and case-sensitive: "TRANSFER RTGS" picks TRANSFER_RTGS, "W" and "X"
        // share TRANSFER_WX, and "transfer rtgs" or an empty string fall to TRANSFER_DEFAULT.
        val url = when(type){
            "TRANSFER SKN" -> URL.TRANSFER_SKN
            "TRANSFER RTGS" -> URL.TRANSFER_RTGS
            "TRANSFER REALTIME" -> URL.TRANSFER_REALTIME
            "W", "X" -> URL.TRANSFER_WX
            else -> URL.TRANSFER_DEFAULT
        }

        return remoteDataSource.requestWithObject(
            url,
            req,
            ResultListResponse::class.java,
            90
        )
    }

    /**
     * Sends the payment request to BI_FAST_PAYMENT and reads the reply as a transfer result.
     */
    override fun getPaymentRecipient(req: PaymentPelveLinTransferRequest): Flow<UiState<PelveLinTransferResultResponse>> {
        return remoteDataSource.requestWithObject(
            URL.BI_FAST_PAYMENT,
            req,
            PelveLinTransferResultResponse::class.java,
            90
        )
    }

    override fun getPelveLinStatus(
        req: TransferOtherBankInquiryRequest,
        method: String
    ): Flow<UiState<TransferOtherBankInquiryResponse>> {

        // These are the same three labels as getTransferResult, mapped to inquiry endpoints; with
        // no "W"/"X" branch, those values land on INQUIRY_DEFAULT.
        val url = when(method){
            "TRANSFER SKN" -> URL.INQUIRY_SKN
            "TRANSFER RTGS" -> URL.INQUIRY_RTGS
            "TRANSFER REALTIME" -> URL.INQUIRY_REALTIME
            else -> URL.INQUIRY_DEFAULT
        }

        return remoteDataSource.requestWithObject(
            url,
            req,
            TransferOtherBankInquiryResponse::class.java,
            90
        )
    }

    override fun getBillInquiryResult(req: VaInquiryRequest): Flow<UiState<VirtualAccountInquiryResponse>> {
        return remoteDataSource.requestWithObject(
            URL.VA_INQUIRY,
            req,
            VirtualAccountInquiryResponse::class.java,
            90
        )
    }

    override fun getTransferCodes(languageCode: String?): Flow<UiState<PelveLinLookupResponseList>> {
        // The body built is
        // {"codes":[{"code":"BI_FAST","exactCode":true,"value":true}],"language":languageCode};
        // with a null languageCode, org.json leaves the language key out.
        val child = JSONObject()

        val parent = JSONObject()
        try {
            child.put("code", "BI_FAST")
            child.put("exactCode", true)
            child.put("value", true)
            val array = JSONArray()
            array.put(child)
            parent.put("codes", array)
            parent.put("language", languageCode)
        } catch (ex: Exception) {
            AppHelper.recordException(ex)
        }
        return remoteDataSource.requestWithObject(
            URL.LOOKUP_CODES,
            parent,
            PelveLinLookupResponseList::class.java,
            30
        )
    }

    /**
     * Only the endpoint and response class are passed here, with no request body.
     */
    override fun getTransferLimits(): Flow<UiState<ProductListResponse>> {
        return remoteDataSource.requestWithDefaults(
            URL.TRANSFER_LIMITS,
            ProductListResponse::class.java,
            30
        )
    }
}

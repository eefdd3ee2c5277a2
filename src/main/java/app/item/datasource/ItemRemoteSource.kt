package app.item.datasource

import com.elvera.mbanking.restfulapi.URL
import app.splash.response.ApiClient
import app.util3.RealmHelper
import app.qris.model.QrisCheckStatusReq
import app.qris.model.QrisCheckStatusResponse
import app.qris.model.QrisInqReq
import app.qris.model.QrisInqResponse
import app.qris.model.QrisPaymentListResp
import app.qris.model.QrisPaymentReq
import app.qris.model.QrisResponseWrapper
import app.qris.model.ValidateQrisPaymentReq
import io.reactivex.Observable

// This class implements a data source based on the RealmHelper for fetching item data.
class ItemRemoteSource(private val realmHelper: RealmHelper) : ItemDataSource {
    // Function to request a list of items based on the provided QrisPaymentReq.
    override fun requestItem(item: QrisPaymentReq): Observable<QrisPaymentListResp> {
        // The four calls differ only in URL and response class; realmHelper and 90 are passed
        // through unchanged, so a change to one should be matched in the others.
        return ApiClient.request(URL.qrisPaymentList, realmHelper, 90, QrisPaymentListResp::class.java, item)
    }

    override fun requestItemList(item: QrisCheckStatusReq): Observable<QrisCheckStatusResponse> {
        // Despite the name requestItemList, this posts to the QRIS check-status endpoint.
        return ApiClient.request(URL.qrisCheckStatus, realmHelper, 90, QrisCheckStatusResponse::class.java, item)
    }

    override fun requestItemStatus(item: ValidateQrisPaymentReq): Observable<QrisResponseWrapper> {
        // Despite the name requestItemStatus, this validates a payment through
        // qrisValidatePayment.
        return ApiClient.request(URL.qrisValidatePayment, realmHelper, 90, QrisResponseWrapper::class.java, item)
    }

    // Function to request item details based on the provided QrisInqReq.
    override fun requestItemDetail(item: QrisInqReq): Observable<QrisInqResponse> {
        return ApiClient.request(URL.qrisInquiry, realmHelper, 90, QrisInqResponse::class.java, item)
    }
}

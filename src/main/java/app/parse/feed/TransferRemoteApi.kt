package app.parse.feed

import app.register.DeciderRequest
import app.register.DeciderResponse
import app.register.Register01Response
import app.register.Register02Request
import app.register.Register02Response
import app.register.Register03Request
import app.register.Register03Response
import io.reactivex.Observable

/**
 * Transfer endpoints: transfer limit, transfer detail, transfer history and
 * transfer status.
 */
interface TransferRemoteApi {
    /** Posts the request and returns the transfer limit response. */
    fun fetchTransferLimit(request: DeciderRequest): Observable<DeciderResponse>

    /** Posts the request and returns the transfer detail response. */
    fun fetchTransferDetail(request: DeciderRequest): Observable<Register01Response>

    /** Transfer history. */
    fun fetchTransferHistory(request: Register02Request): Observable<Register02Response>

    /** Transfer status. */
    fun fetchTransferStatus(request: Register03Request): Observable<Register03Response>
}

package app.tnc.repository

import app.tnc.model.TNCDetailModelRequest
import app.tnc.model.TNCListModelRequest
import app.tnc.model.TncListResponse
import p.c.c

interface TncRepository {
    fun getTncList(model: TNCListModelRequest): c<TncListResponse>
    /**
     * Both endpoints answer with the same list response type.
     */
    fun getTncDetail(model: TNCDetailModelRequest): c<TncListResponse>
}

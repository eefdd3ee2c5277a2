/*
 * Fixes BaseResponse to carry a ResultsDetailNotif, for parsing notification detail responses.
 */
package m.i.a.e0.notif

import app.model.BaseResponse

class ResultsDetailResponse: BaseResponse<ResultsDetailNotif>() {
}

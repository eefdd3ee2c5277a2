/*
 * Fixes BaseResponse's type argument to ResultsInquiry, giving inquiry responses a concrete class.
 */
package m.i.a.e0.g.a.a.dalderio

import app.model.BaseResponse

class ResultsInquiryResponse : BaseResponse<ResultsInquiry>()

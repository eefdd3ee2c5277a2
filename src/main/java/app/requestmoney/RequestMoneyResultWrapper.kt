/*
 * Gives BaseResponse the type argument RequestMoneyResultResponse as a concrete class with no
 * members of its own.
 */
package app.requestmoney

import app.model.BaseResponse

class RequestMoneyResultWrapper : BaseResponse<RequestMoneyResultResponse>()

/*
 * Gives BaseResponse the type argument ValidateRequestMoneyResultResponse as a concrete class with
 * no members of its own.
 */
package app.requestmoney

import app.model.BaseResponse

class ValidateRequestMoneyResultWrapper : BaseResponse<ValidateRequestMoneyResultResponse>()

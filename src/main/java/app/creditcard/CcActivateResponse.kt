/*
 * Types the card activation response so its payload parses as CCActivateOTPSession.
 */
package app.creditcard

import app.model.BaseResponse

class CcActivateResponse : BaseResponse<CCActivateOTPSession>()

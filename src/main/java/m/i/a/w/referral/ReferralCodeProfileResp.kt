/*
 * Types the shared base response with the referral code profile result as its payload.
 */
package m.i.a.w.referral

import app.model.BaseResponse

class ReferralCodeProfileResp : BaseResponse<ReferralCodeProfileResult>()

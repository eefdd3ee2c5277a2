package app.network.api

import api.model.OnboardingBaseResponse
import api.model.ReOtpModel
import api.model.ReOtpResponse
import api.model.OtpValidateModel
import p.c.c

/**
 * Card issue takes a ReOtpModel and card status takes an OtpValidateModel.
 */
interface CardApi {
    fun requestCardIssue(request: ReOtpModel): c<ReOtpResponse>
    fun requestCardStatus(request: OtpValidateModel): c<OnboardingBaseResponse>
}

/*
 * A BaseResponse whose payload is a nullable RefCodeModel, adding no members.
 */
package api.model

import app.model.BaseResponse

class OnboardingCardDeliveryRequest(
) : BaseResponse<RefCodeModel?>()

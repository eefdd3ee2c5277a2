/*
 * Binds BaseResponse to OnboardingPersonalData as a concrete, non-generic response type.
 */
package api.model

import app.model.BaseResponse

class KpPersonalDataRequest: BaseResponse<OnboardingPersonalData>()

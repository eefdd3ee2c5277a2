/*
 * Gives a named class to BaseResponse with its type argument fixed to a nullable
 * OnboardingOccupationModel.
 */
package api.model

import app.model.BaseResponse

class NikValidateResponse : BaseResponse<OnboardingOccupationModel?>()

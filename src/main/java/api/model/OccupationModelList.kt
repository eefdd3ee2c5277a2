/*
 * Binds BaseResponse to OnboardingConfirmationModel as its type argument and adds no members.
 */
package api.model

import app.model.BaseResponse

class OccupationModelList : BaseResponse<OnboardingConfirmationModel>()

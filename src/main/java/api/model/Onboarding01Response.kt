/*
 * Binds BaseResponse's generic payload type to OnboardingPersonalDataModel for this reply.
 */
package api.model

import app.model.BaseResponse

class Onboarding01Response : BaseResponse<OnboardingPersonalDataModel>()

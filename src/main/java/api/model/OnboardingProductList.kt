/*
 * Fixes BaseResponse's type argument to a list of OnboardingProductModel, giving parsers a
 * concrete type.
 */
package api.model

import app.model.BaseResponse

class OnboardingProductList : BaseResponse<List<OnboardingProductModel>>()

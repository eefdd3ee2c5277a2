/*
 * Declares a BaseResponse whose payload is a list of InstallmentEligiblePlanModel entries.
 */
package app.installment

import app.model.BaseResponse

class InstallmentEligiblePlanListResponse : BaseResponse<List<InstallmentEligiblePlanModel>>()

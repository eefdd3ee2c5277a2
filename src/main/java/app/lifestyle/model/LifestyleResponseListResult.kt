/*
 * Fixes BaseResponse's type parameter to LifestyleResponseList as a concrete result class.
 */
package app.lifestyle.model

import app.model.BaseResponse

class LifestyleResponseListResult : BaseResponse<LifestyleResponseList>()

/*
 * Subclass of BaseResponse with its type argument fixed to Register01Model.
 */
package app.register

import app.model.BaseResponse

class Register01Response : BaseResponse<Register01Model>()

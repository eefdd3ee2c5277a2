/*
 * Subclass of BaseResponse whose type argument is left as Any.
 */
package app.register

import app.model.BaseResponse

class Register02Response : BaseResponse<Any>()

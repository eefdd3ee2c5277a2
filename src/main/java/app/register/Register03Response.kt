/*
 * Types the register step response so its payload parses as Register03Model.
 */
package app.register

import app.model.BaseResponse

class Register03Response : BaseResponse<Register03Model>()

package app.register

import app.model.BaseResponse

/**
 * Subclass fixes the payload type to ActivationPasscodeModel for reflective parsing.
 */
class ActivationPasscodeResponse : BaseResponse<ActivationPasscodeModel>()

package app.util3

import android.text.method.PasswordTransformationMethod

/**
 * Hides a typed passcode behind the platform's password dots; ActivasiActivity puts it on the
 * passcode field while the eye toggle is closed and removes it (null) while it is open.
 */
class MaskedPasswordTransformation : PasswordTransformationMethod()

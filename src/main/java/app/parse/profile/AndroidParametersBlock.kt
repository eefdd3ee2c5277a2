package app.parse.profile

import com.google.firebase.dynamiclinks.DynamicLink

object AndroidParametersBlock : (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(androidParameters: DynamicLink.AndroidParameters.Builder) {
        // Android links keep the builder's defaults.
    }
}

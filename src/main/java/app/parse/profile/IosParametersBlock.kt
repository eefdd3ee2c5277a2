/*
 * Configures the iOS side of referral short links by setting only the App Store ID on the builder.
 */
package app.parse.profile

import com.google.firebase.dynamiclinks.DynamicLink

object IosParametersBlock : (DynamicLink.IosParameters.Builder) -> Unit {
    override fun invoke(iosParameters: DynamicLink.IosParameters.Builder) {
        iosParameters.setAppStoreId("YOUR_APP_STORE_ID")
    }
}

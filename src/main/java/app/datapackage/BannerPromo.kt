/*
 * Holds a promo banner's title and description text as immutable values.
 */
package app.datapackage

data class BannerPromo(
    val bannerTitle: String = "",
    val bannerDesc: String = ""
)

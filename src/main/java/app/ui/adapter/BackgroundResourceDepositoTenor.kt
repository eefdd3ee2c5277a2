/*
 * Pairs two drawable resource ids, an icon and a background, in one value.
 */
package app.ui.adapter

import androidx.annotation.DrawableRes

data class BackgroundResourceDepositoTenor(
    @DrawableRes val icon: Int,
    @DrawableRes val bg: Int
)

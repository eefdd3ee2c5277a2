package app.ui.adapter

/**
 * The look of a deposit type (Bronze, Silver, Gold, Diamond): the drawable of its label and of the
 * card behind it, as [DepositProductAdapter.getCardStyle] picks them.
 */
data class DepositTenorBackground(val iconRes: Int, val backgroundRes: Int)

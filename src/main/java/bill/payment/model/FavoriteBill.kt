package bill.payment.model

/** A saved biller favorite, as the favorite list screens call [FavoriteBillModel]. */
typealias FavoriteBill = FavoriteBillModel

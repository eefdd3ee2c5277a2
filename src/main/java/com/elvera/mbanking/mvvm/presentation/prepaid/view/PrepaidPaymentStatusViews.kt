package com.elvera.mbanking.mvvm.presentation.prepaid.view

import app.ui.binding.PrepaidPaymentStatusBinding

// The status screen's views under the names PrepaidPaymentStatusActivity reads them by; the
// binding (activity_prepaid_payment_status) names them after their ids.
val PrepaidPaymentStatusBinding.statusTransitionLottie get() = lottieStatusTransition
val PrepaidPaymentStatusBinding.statusTransitionLayout get() = layoutStatusTransition
val PrepaidPaymentStatusBinding.statusLottie get() = lottieStatus
val PrepaidPaymentStatusBinding.titleText get() = tvStatusTitle
val PrepaidPaymentStatusBinding.subTitleText get() = tvStatusSubTitle
val PrepaidPaymentStatusBinding.nameText get() = tvName
val PrepaidPaymentStatusBinding.phoneNumberText get() = tvPhoneNumber
val PrepaidPaymentStatusBinding.productNameText get() = tvProductName
val PrepaidPaymentStatusBinding.productImage get() = imgProduct
val PrepaidPaymentStatusBinding.totalTransactionText get() = tvTotalTransaction
val PrepaidPaymentStatusBinding.dateText get() = tvDate
val PrepaidPaymentStatusBinding.timeText get() = tvTime
val PrepaidPaymentStatusBinding.amountText get() = tvAmountTopUp
val PrepaidPaymentStatusBinding.adminFeeText get() = tvAdministrationFee
val PrepaidPaymentStatusBinding.transactionIdText get() = tvTransactionId
val PrepaidPaymentStatusBinding.detailDropDownLayout get() = layoutDetailDropDown
val PrepaidPaymentStatusBinding.closeImage get() = imgClose
val PrepaidPaymentStatusBinding.favoriteCheckBox get() = btnFavorite
val PrepaidPaymentStatusBinding.favoriteText get() = tvFavorite
val PrepaidPaymentStatusBinding.receiptButton get() = btnViewReceipt

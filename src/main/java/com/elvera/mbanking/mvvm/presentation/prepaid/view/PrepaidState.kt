package com.elvera.mbanking.mvvm.presentation.prepaid.view

/**
 * The prepaid product the driver top-up form is opened for ("gopay-driver" or "grab-driver"); set
 * by the menu before it starts PrepaidFormActivity.
 */
object PrepaidState {
    var product: String? = null
}

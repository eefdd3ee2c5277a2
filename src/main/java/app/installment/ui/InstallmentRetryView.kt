/*
 * Response listener that can also be told to offer a retry.
 */
package app.installment.ui

import app.feature.listener.ResponseListener

interface InstallmentRetryView : ResponseListener{
    fun showRetry()
}

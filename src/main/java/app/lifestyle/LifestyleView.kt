/*
 * Declares the lifestyle screen's callbacks beyond ResponseListener: showing loading and opening a
 * detail.
 */
package app.lifestyle

import app.feature.listener.ResponseListener
import app.lifestyle.model.LifestyleResponseList

interface LifestyleView : ResponseListener {
    fun showLoading()

    fun openDetail(data: LifestyleResponseList)
}

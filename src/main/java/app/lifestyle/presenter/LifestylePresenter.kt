/*
 * Contract for a presenter that starts loading lifestyles from a URL.
 */
package app.lifestyle.presenter

interface LifestylePresenter {
    fun fetchLifestyles(url : String)
}

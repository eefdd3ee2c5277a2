/*
 * Callback interface that hands a listener a changed customer name.
 */
package app.dashboard

interface CustomerNameListener {
    fun onCustomerNameChanged(name: String)
}

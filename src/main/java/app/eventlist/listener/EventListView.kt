/*
 * Callbacks the event list presenter uses to drive progress, list, error and empty-state display.
 */
package app.eventlist.listener

import event.EventModel

interface EventListView {

    fun hideProgress()
    fun showEvents(events: ArrayList<EventModel>)
    fun showErrorCode(errorCode: Int)
    fun showConnectionError()
    fun onLoadComplete()
    fun setEmptyState(isEmpty: Boolean)

}

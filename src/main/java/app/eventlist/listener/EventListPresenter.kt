/*
 * Paging contract for loading events and reporting the current page state.
 */
package app.eventlist.listener

import event.EventListRequest

interface EventListPresenter {

    fun isLastPage(): Boolean
    fun getPage(): Int
    fun clear()
    fun loadEvents(request: EventListRequest)

}

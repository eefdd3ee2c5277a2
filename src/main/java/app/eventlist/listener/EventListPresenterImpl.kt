/*
 * Loads pages of events from the server and keeps every loaded event in one list, which goes to
 * the view after each successful page. loadEvents builds a JSON request and sends it
 * asynchronously. The callback updates page, lastPageReached and events before driving the view
 * through showEvents, setEmptyState, onLoadComplete or an error callback.
 */
package app.eventlist.listener

import app.model.BaseResponse
import app.ui.callbacks.CryptoHelper
import app.util.AppUtils
import app.util3.AppHelper
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.restfulapi.URL
import event.EventListPage
import event.EventListRequest
import event.EventListResponse
import event.EventModel
import org.json.JSONObject

class EventListPresenterImpl(
    private val view: EventListView,
    private val realmHelper: RealmHelper
) : EventListPresenter {

    private val urlBuilder = CryptoHelper()
    /**
     * Grows across pages and is emptied only by clear(), which leaves page and lastPageReached
     * unchanged.
     */
    var events: ArrayList<EventModel> = arrayListOf()
    /**
     * Starts at 1 and advances once per non-empty successful page until it equals the server's
     * totalPage.
     */
    private var page: Int = 1
    var lastPageReached = false

    override fun isLastPage(): Boolean {
        return lastPageReached
    }

    override fun getPage(): Int {
        return page
    }

    override fun clear() {
        events.clear()
    }

    override fun loadEvents(eventListReq: EventListRequest) {
        // The request object is serialized with Gson into JSON, which globalReq wraps as the body
        // below.
        val json = JSONObject(Gson().toJson(eventListReq))
        val requestBuilder = AppUtils.createPair(URL.EVENT_LIST, "Host", "MBANKING")
        AppUtils.appendEncodedAndSend(
            realmHelper,
            "363a",
            AppUtils.newBuilder("Bearer "),
            requestBuilder,
            "Authorization"
        )
        requestBuilder.addJSONObjectBody(AppHelper.globalReq(json))
        requestBuilder.setPriority(com.androidnetworking.common.Priority.HIGH)
        requestBuilder.setOkHttpClient(AppHelper.createDefaultHttpClient())

        val anRequest = com.androidnetworking.common.ANRequest<Nothing>(requestBuilder)

        anRequest.getAsJSONObject(object : com.androidnetworking.interfaces.JSONObjectRequestListener {
            override fun onError(anError: com.androidnetworking.error.ANError) {
                view.hideProgress()
                view.setEmptyState(events.isEmpty())


                // A non-zero code goes to showErrorCode without onLoadComplete. Code 0 is treated
                // as a connection error, which also completes loading and is recorded.
                if (anError.errorCode != 0) {
                    anError.toString()
                    anError.errorCode.toString()
                    view.showErrorCode(anError.errorCode)
                } else {
                    view.showConnectionError()
                    view.onLoadComplete()
                    AppHelper.recordException(anError)
                }
            }

            override fun onResponse(res: JSONObject) {
                view.hideProgress()
                try {
                    val gson: Gson = Gson()
                    val baseResponse: BaseResponse<*> = gson.fromJson(
                        AppHelper.globalResp(res).toString(),
                        EventListResponse::class.java
                    )
                    if (baseResponse.isSuccess) {
                        val eventList = (baseResponse.results as EventListPage).eventList.orEmpty()

                        // An empty page, or any response after the last page, skips this block and
                        // ends with onLoadComplete but no setEmptyState.
                        if (eventList.isNotEmpty() && !lastPageReached) {
                            // With totalPage 3, the responses for pages 1 and 2 move page to 2 and
                            // then 3. The third response sets lastPageReached and leaves page at
                            // 3.
                            if (page == (baseResponse.results as EventListPage).totalPage) {
                                lastPageReached = true
                            } else {
                                page++
                            }
                            eventList.forEach {
                                val eventModel: EventModel = EventModel(
                                    it.eventTitle,
                                    it.eventTitleDesc,
                                    urlBuilder.decodeDoubleBase64(it.eventImgUrl),
                                    it.eventDealDesc,
                                    it.startDate,
                                    it.endDate
                                )
                                events.add(eventModel)
                            }
                            // showEvents gets the whole accumulated list, and the return skips
                            // onLoadComplete on this path.
                            view.showEvents(events)
                            return
                        }
                    } else {
                        view.setEmptyState(events.isEmpty())
                    }
                    view.onLoadComplete()
                } catch (e: Exception) {
                    // Any exception, including a failed cast of results, is recorded and handled
                    // like an unsuccessful response.
                    AppHelper.recordException(e)
                    e.toString()
                    view.setEmptyState(events.isEmpty())
                    view.onLoadComplete()
                }
            }
        })
    }


}

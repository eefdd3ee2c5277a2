/*
 * Shows a paged list of events and loads the next page when the user scrolls to the bottom.
 * onCreate calls appHelper.showLoading and requests the first page. Each successful reply appends
 * that page's events to items, builds a new adapter and advances pageNumber until the reply's
 * total page count is reached. After that, reachLastPage stops further requests. isLoading is true
 * while a request is in flight, so the scroll listener does not start a second one. When a load
 * fails or brings nothing and items is still empty, EventListShowRunnable is posted to the UI
 * thread.
 */
package com.elvera.mbanking.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;

import java.util.ArrayList;
import java.util.List;

import app.format.ViewExtensionsKt;
import event.EventListRequest;
import event.EventListResponse;
import event.EventModel;
import app.ui.adapter.PromoAdapter;
import app.ui.callbacks.CryptoHelper;
import app.ui.callbacks.GsonHolder;
import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.EventListHideRunnable;
import app.ui.listener.EventListShowRunnable;
import app.util3.AppHelper;
import app.util3.RealmHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class EventListActivity extends TimeoutActivity implements View.OnClickListener {

    /**
     * Holds the events from every page loaded so far. showEmptyIfNeeded tests it, and each new
     * adapter is built over the whole list.
     */
    public List<EventModel> items = new ArrayList<>();
    public EventModel eventModel;

    public ImageView backButton;
    public RecyclerView recyclerView;
    public PromoAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    public LinearLayout emptyLayout;
    public LottieAnimationView progressAnimation;

    /**
     * The next page to request, starting at 1. onResponse increments it only while it differs from
     * the reply's total page count.
     */
    public int pageNumber = 1;
    /**
     * Once true, it is never reset. Bottom scrolls then only hide the progress animation, and
     * later replies are not added.
     */
    public boolean reachLastPage = false;
    /**
     * Set just before a request is sent and cleared first in both callbacks. Only the scroll
     * listener reads it.
     */
    private boolean isLoading = false;

    public AppHelper appHelper;
    public CryptoHelper formatter;

    public Realm requestQueue;
    public RealmHelper sessionStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);

        backButton = findViewById(R.id.imgBack);
        recyclerView = findViewById(R.id.rv_voucher);
        emptyLayout = findViewById(R.id.ll_list_kosong);
        progressAnimation = findViewById(R.id.progressBar);

        appHelper = new AppHelper();
        formatter = new CryptoHelper();

        requestQueue = RealmHelper.openRealm(getApplicationContext());
        sessionStore = new RealmHelper(requestQueue);

        appHelper.showLoading(this);
        loadEvents();

        backButton.setOnClickListener(this);

        NestedScrollView nestedSV = findViewById(R.id.nested_scroll);
        nestedSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the view is scrolled exactly to the bottom. For example, content
                // 2400 px tall in an 1800 px viewport triggers at scrollY 600.
                if(scrollY == ( v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() )){
                    if(!reachLastPage) {
                        // A bottom scroll while a request is in flight is dropped, and the
                        // progress animation is left as it is.
                        if (isLoading) return;
                        loadEvents();
                        progressAnimation.setVisibility(View.VISIBLE);
                    } else {
                        progressAnimation.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public final void loadEvents() {
        JSONObject input = new JSONObject();
        try {
            String c318 = sessionStore.getDecryptedPref("c318");
            c318 = AppHelper.filterInput(c318, "string");
            input.put("c318", c318);
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }

        // The body is an EventListRequest holding the stored value and the current pageNumber.
        // Gson serialises it to a string, which is then parsed back into a JSONObject.
        EventListRequest requestBody= new EventListRequest();
        requestBody.setC318(sessionStore.getDecryptedPref("c318"));
        requestBody.setPage(pageNumber);

        JSONObject jsonObjectRequest  = null;
        try {
            jsonObjectRequest = new JSONObject(new Gson().toJson(requestBody));
        } catch (JSONException e) {
            // A parse failure is rethrown unchecked, so no request is sent and isLoading stays
            // false.
            throw new RuntimeException(e);
        }

        ANRequest.PostRequestBuilder httpRequest = new ANRequest.PostRequestBuilder(URL.eventList);
        httpRequest.addHeaders("Host", "MBANKING");

        // The bearer value is read decrypted from stored prefs for each page request.
        httpRequest.addHeaders("Authorization", "Bearer " + sessionStore.getDecryptedPref("363a"));

        httpRequest.addJSONObjectBody(AppHelper.encryptJson(jsonObjectRequest));
        httpRequest.setPriority(Priority.HIGH);
        httpRequest.setOkHttpClient(AppHelper.createDefaultHttpClient());
        ANRequest call = new ANRequest(httpRequest);
        isLoading = true;
        call.getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onError(ANError error) {
                isLoading = false;
                appHelper.dismissDialog();
                showEmptyIfNeeded(EventListActivity.this);
                // A non-zero code goes to handleErrorCodeSimple. A zero code shows a snackbar
                // anchored on emptyLayout, hides the progress animation and records the error.
                if (error.getErrorCode()!=0) {
                    String a = String.valueOf(error);
                    String b = String.valueOf(error.getErrorCode());
                    appHelper.handleErrorCodeSimple(EventListActivity.this, String.valueOf(error.getErrorCode()));
                } else {
                    ViewExtensionsKt.showFavoriteSnackbar(
                            emptyLayout,
                            R.drawable.bg_border_red_failed,
                            R.drawable.ic_cross_red_small,
                            getString(R.string.cannot_load_data),
                            getString(R.string.back_to_prev_page),
                            false);

                    progressAnimation.setVisibility(View.GONE);
                    showEmptyIfNeeded(EventListActivity.this);

                    AppHelper.recordException(error);
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                isLoading = false;
                appHelper.dismissDialog();

                try {
                    // The Gson instance comes lazily from GsonHolder's initializer. The decrypted
                    // reply is parsed into EventListResponse.
                    Lazy<Gson> gson = LazyKt.lazy(GsonHolder.GsonInitializer.INSTANCE);
                    JSONObject responseBody = AppHelper.decryptJson(response);
                    String responseBodyString = responseBody.toString();
                    EventListResponse checkResponse = gson.getValue().fromJson(responseBodyString, EventListResponse.class);

                    // An unsuccessful reply, an empty event list, or a reply that arrives after
                    // reachLastPage is set falls through to showEmptyIfNeeded.
                    if (checkResponse.isSuccess()) {
                        List<EventModel> eventList = checkResponse.getResults().getEventList();
                        if (!eventList.isEmpty()) {
                            if(!reachLastPage) {
                                // With a total of 3, the replies for pages 1 and 2 raise
                                // pageNumber to 2 and then 3. The reply for page 3 sets
                                // reachLastPage instead.
                                if (pageNumber != checkResponse.getResults().getTotalPage())
                                    pageNumber += 1;
                                else
                                    reachLastPage = true;

                                for (int i = 0; i < eventList.size(); i++) {
                                    EventModel model = eventList.get(i);
                                    String eventImgUrl = model.getEventImgUrl();
                                    // Each image URL passes through decodeDoubleBase64 before a
                                    // new EventModel is built from it and the other fields.
                                    String image = formatter.decodeDoubleBase64(eventImgUrl);
                                    eventModel = new EventModel(
                                            model.getEventTitle(),
                                            model.getEventTitleDesc(),
                                            image,
                                            model.getEventDealDesc(),
                                            model.getStartDate(),
                                            model.getEndDate());
                                    items.add(eventModel);
                                }

                                // The previous adapter is replaced on every page by one over the
                                // full accumulated list, and the layout manager is recreated too.
                                adapter = new PromoAdapter(getApplicationContext(), items);
                                layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);

                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(adapter);

                                runOnUiThread(new EventListHideRunnable(EventListActivity.this));
                                // Returning here skips the empty check below once a page has been
                                // added.
                                return;
                            }
                        }
                    }
                    showEmptyIfNeeded(EventListActivity.this);
                } catch (Exception e) {
                    AppHelper.recordException(e);
                    String a = e.toString();
                    runOnUiThread(new EventListShowRunnable(EventListActivity.this));
                }
            }
        });
    }

    /**
     * Posts EventListShowRunnable only when no events have been loaded, so a failure on a later
     * page posts nothing.
     */
    public static void showEmptyIfNeeded(EventListActivity activity) {
        if (activity.items.isEmpty())
            activity.runOnUiThread(new EventListShowRunnable(activity));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgBack:
                finish();
                break;
        }
    }
}

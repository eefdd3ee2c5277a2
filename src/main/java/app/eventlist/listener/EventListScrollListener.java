/*
 * Pagination trigger for the event list. When the nested scroll view reaches its bottom, it either
 * asks the activity for the next page and shows the progress animation, or, once the presenter
 * reports the last page, tells the activity that loading is complete.
 */
package app.eventlist.listener;

import androidx.core.widget.NestedScrollView;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityEventListBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elvera.mbanking.view.eventlist.NewEventListActivity;

public final class EventListScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final NewEventListActivity activity;

    public EventListScrollListener(NewEventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // scrolled to the bottom of the content
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            EventListPresenter eventListPresenter = activity.presenter;
            if (!eventListPresenter.isLastPage()) {
                // The progress animation is shown after the load request is made, and only while
                // more pages remain.
                activity.loadEvents();
                LottieAnimationView progressBar = ((ActivityEventListBinding) activity.getBinding()).progressBar;
                ViewExtensionsKt.show(progressBar);
            } else {
                activity.onLoadComplete();
            }
        }
    }
}

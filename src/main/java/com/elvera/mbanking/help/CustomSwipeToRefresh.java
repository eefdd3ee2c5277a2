/*
 * Lets horizontal scrolling inside a swipe-to-refresh layout work. Each press stores its X
 * position, and a move that drifts sideways past the system touch slop is not intercepted, so
 * children keep the gesture.
 */
package com.elvera.mbanking.help;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    public float downX;
    public int touchSlop;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs){
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = MotionEvent.obtain(ev).getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float dX = Math.abs(ev.getX() - downX);
                // Example: with a slop of 16 px, a press at x=100 and a move to x=120 give dX=20 >
                // 16, so the layout does not intercept.
                if(dX > touchSlop){
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}

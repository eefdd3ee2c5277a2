/*
 * Draws a divider drawable under each visible RecyclerView child, across the list's width inside
 * its horizontal padding. The drawable is loaded once in the constructor and reused for every row
 * in onDraw.
 */
package app.ui.callbacks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration{

    public Drawable divider;

    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context){
        if (context!=null){
            divider = context.getResources().getDrawable(R.drawable.line_divider);
        }
    }



    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state){
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Only attached children are counted, so no divider is drawn for rows that are off screen.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Example: a child whose bottom is 200, with a bottom margin of 8 and a 2-pixel
            // drawable, gets a divider from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}

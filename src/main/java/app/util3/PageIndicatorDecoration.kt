package app.util3

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a row of [dotCount] dots under a horizontal list; the dot of the first fully visible item
 * (capped at the last dot) is drawn in [activeColor]. [totalPages] is the server's page count.
 */
class PageIndicatorDecoration(
    private val inactiveColor: Int,
    private val activeColor: Int,
    val totalPages: Int,
    private val dotCount: Int
) : RecyclerView.ItemDecoration() {

    var activePageIndex: Int = 0

    private val density = Resources.getSystem().displayMetrics.density
    private val radius = 3 * density
    private val spacing = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (dotCount <= 0) return
        val position = (parent.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            ?: RecyclerView.NO_POSITION
        if (position != RecyclerView.NO_POSITION) activePageIndex = minOf(position, dotCount - 1)

        val width = (dotCount - 1) * spacing
        val startX = (parent.width - width) / 2f
        val y = parent.height - 2 * spacing
        for (i in 0 until dotCount) {
            paint.color = if (i == activePageIndex) activeColor else inactiveColor
            c.drawCircle(startX + i * spacing, y, radius, paint)
        }
    }
}

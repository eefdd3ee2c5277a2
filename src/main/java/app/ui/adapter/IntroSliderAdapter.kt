/*
 * Builds intro slides for a ViewPager, one page per IntroSlide. instantiateItem inflates
 * intro_layout, fills the title and message, and starts a Glide load for the image. It then
 * returns the inflated view itself as the page key, which isViewFromObject matches by identity and
 * destroyItem removes.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.model.IntroSlide
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.elvera.mbanking.R

class IntroSliderAdapter(
    private val context: Context,
    private val modelList: List<IntroSlide>
) : PagerAdapter() {
    init {
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return modelList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Each page is keyed by its own root view, so reference identity is the whole test.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val slideLayout: View = inflater.inflate(R.layout.intro_layout, container, false)
        val titleTextView: TextView = slideLayout.findViewById<TextView>(R.id.titleSliderTextView)
        val messageTextView: TextView = slideLayout.findViewById<TextView>(R.id.messageSliderTextView)
        val imageView: ImageView = slideLayout.findViewById<ImageView>(R.id.sliderImageView)

        titleTextView.setText(this.modelList[position].title)
        messageTextView.setText(this.modelList[position].message)

        // The signature ties Glide's cache entry to the image URL; the placeholder shows until the
        // load finishes.
        Glide.with(context).load(this.modelList[position].imageUrl)
            .placeholder(R.drawable.img_placeholder)
            .signature(ObjectKey(this.modelList[position].imageUrl))
            .into(imageView)

        container.addView(slideLayout)
        return slideLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key is the page root, so this cast requires intro_layout's root to be a
        // LinearLayout.
        container.removeView(obj as LinearLayout)
    }
}

/*
 * Feeds a ViewPager2 with banner pages, each a Glide-loaded category picture under its name, and
 * reports taps to the QuoteEventListener by adapter position. The list passed in is the same list
 * the adapter grows. Binding near its end appends a copy of the whole list, so paging forward
 * never runs out.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import categories.QuoteCategory
import com.bumptech.glide.Glide
import com.velrabex.app.R
import listeners.QuoteEventListener

/**
 * The banners of the quotes screen. When the pager nears the last banner the banners are added
 * again, so the auto-advance goes on; a tap opens the banner's category.
 */
class BannerPagerAdapter(
    private val banners: ArrayList<QuoteCategory>,
    private val pager: ViewPager2,
    private val listener: QuoteEventListener
) : RecyclerView.Adapter<BannerPagerAdapter.BannerHolder>() {

    class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.banner_image)!!
        val name: TextView = view.findViewById(R.id.banner_name)!!
    }

    override fun getItemCount(): Int = banners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder =
        BannerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false))

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val banner = banners[position]
        holder.name.text = banner.name
        Glide.with(holder.image).load(banner.img).into(holder.image)
        holder.itemView.setOnClickListener { listener.onCategoryClicked(holder.bindingAdapterPosition) }
        // With 3 banners, binding position 1 triggers the copy and the list becomes 6. Position 4
        // then makes it 12. With a single banner the index is -1 and never matches, so that list
        // never grows.
        if (position == banners.size - 2) {
            // The change is posted so it runs after the current bind and layout pass, since
            // RecyclerView rejects change notifications made during layout.
            pager.post {
                banners.addAll(ArrayList(banners))
                notifyDataSetChanged()
            }
        }
    }
}

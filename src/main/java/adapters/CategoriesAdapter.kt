/*
 * Shows a list of Category items as rows of a Glide-loaded picture and a name. A tapped row's
 * index goes to the ItemClickListener, which maps it back to the list it supplied.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velrabex.app.R
import listeners.ItemClickListener
import model.Category

/** The quote categories, each with its picture and name; a tap reports its position. */
class CategoriesAdapter(
    private val listener: ItemClickListener,
    private val categories: List<Category>
) : RecyclerView.Adapter<CategoriesAdapter.CategoryHolder>() {

    class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.category_image)!!
        val name: TextView = view.findViewById(R.id.category_name)!!
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = categories[position]
        holder.name.text = category.name
        Glide.with(holder.image).load(category.img).into(holder.image)
        // The position is read when the tap happens, not captured at bind, so it stays correct
        // after rows move. It is RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition) }
    }
}

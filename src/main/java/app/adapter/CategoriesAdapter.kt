/*
 * Lists categories as icon-and-title rows in a RecyclerView and reports row taps to a listener.
 * setCategories replaces the backing list and redraws all rows. Each holder's bind sets the title
 * typeface, loads the icon through Glide and attaches a click handler that passes the category and
 * its bound position on. The listener is lateinit, so setOnCategoryClickListener must run before
 * the first tap.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LogoTitleBinding
import app.core.BrowserHelper
import app.core.TypefaceCache
import com.bumptech.glide.Glide
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataCategories

class CategoriesAdapter(val context: Context) :
    RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {
    /**
     * Null until setCategories is called, and getItemCount reports 0 meanwhile.
     */
    private var categories: ArrayList<DataCategories>? = null
    private lateinit var clickListener: OnCategoryClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_categories, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = categories?.get(position) ?: return
        holder.bind(data, position)
    }

    fun setOnCategoryClickListener(itemClickListener: OnCategoryClickListener) {
        clickListener = itemClickListener
    }

    interface OnCategoryClickListener {
        fun onCategoryClick(data: DataCategories?, position: Int)
    }

    fun setCategories(categories: ArrayList<DataCategories>?) {
        this.categories = categories
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return categories?.size ?: 0
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = LogoTitleBinding.bind(itemView)

        fun bind(data: DataCategories, position: Int) {
            TypefaceCache.provider.applyTypeface(context, 2, binding.txtTitle)
            // The icon gets no size override or transformation.
            Glide.with(context).load(data.icon).into(binding.imgLogo)
            binding.txtTitle.text = data.title
            BrowserHelper.setDefaultFont(binding.txtTitle)
            // Binding again replaces the previous handler, so the position is always the latest
            // bound one.
            binding.root.setOnClickListener { onItemClick(data, position, it) }
        }

        private fun onItemClick(data: DataCategories, position: Int, view: View) {
            // Throws if no listener was set before the tap.
            clickListener.onCategoryClick(data, position)
        }
    }
}

/*
 * Shows job entries in a RecyclerView, one inflated row per entry, and forwards row taps to a
 * listener. setJobs swaps in a whole new list and redraws every row. Each JobViewHolder's bind
 * applies typefaces, loads the cover and category icon through Glide, fills the texts, and shows
 * the discount block unless its raw value is 0. The listener is lateinit, so setOnJobClickListener
 * must run before any row is tapped.
 */
package app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DiscountJobItemBinding
import app.core.BrowserHelper
import app.core.TypefaceCache
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataJobs

class BookmarkedJobsAdapter(val context: Context) :
    RecyclerView.Adapter<BookmarkedJobsAdapter.JobViewHolder>() {

    /**
     * Null until setJobs is called; getItemCount then reports 0, so no rows are bound.
     */
    private var jobs: List<DataJobs?>? = null
    private lateinit var clickListener: OnJobClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_bookmarked_jobs, parent, false)
        return JobViewHolder(view)
    }

    override fun onBindViewHolder(holder: JobViewHolder, position: Int) {
        // A null entry returns without binding, so a recycled holder keeps whatever it showed
        // before.
        val data = jobs?.get(position) ?: return
        holder.bind(data, position)
    }

    fun setOnJobClickListener(itemClickListener: OnJobClickListener) {
        clickListener = itemClickListener
    }


    override fun getItemCount(): Int {
        return jobs?.size ?: 0
    }

    interface OnJobClickListener {
        fun onJobClick(data: DataJobs?, position: Int)
    }

    /**
     * Stores the given list reference as is and redraws every row; passing null empties the list.
     */
    fun setJobs(jobs: List<DataJobs?>?) {
        this.jobs = jobs
        notifyDataSetChanged()
    }

    inner class JobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = DiscountJobItemBinding.bind(itemView)

        fun bind(data: DataJobs, position: Int) {
            TypefaceCache.provider.applyTypeface(context, 2, binding.txtTitle)
            TypefaceCache.provider.applyTypeface(
                context, 1,
                binding.txtCategories,
                binding.txtDiscount,
                binding.txtAddress
            )

            // Center-crops to fill the view, then rounds only the two right-hand corners with
            // radius 16 and margin 0.
            val transformation = MultiTransformation<Bitmap>(
                CenterCrop(), RoundedCornersTransformation(
                    16, 0,
                    RoundedCornersTransformation.CornerType.TOP_RIGHT
                ), RoundedCornersTransformation(
                    16, 0,
                    RoundedCornersTransformation.CornerType.BOTTOM_RIGHT
                )
            )

            // The cover is decoded at 300 by 300 before the crop and rounding run.
            Glide.with(context).load(data.cover?.url).override(300, 300)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(binding.imgJob)

            Glide.with(context).load(data.category?.icon)
                .override(50, 50)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8))).into(binding.imgCategory)
            // The icon view is hidden when the category or its icon is null, after the load
            // request has been issued either way.
            if (data.category?.icon == null) binding.imgCategory.visibility = View.GONE
            else binding.imgCategory.visibility = View.VISIBLE
            binding.txtTitle.text = data.title
            binding.txtAddress.text = data.address
            binding.txtCategories.text = data.category?.title
            // Raw 15 shows the block with the formatted text; raw 0 hides it and clears the text,
            // so a recycled row shows no old discount.
            if (data.discount?.raw != 0) {
                binding.rootDiscount.visibility = View.VISIBLE
                binding.txtDiscount.text = data.discount?.formatted

            } else {
                binding.rootDiscount.visibility = View.GONE
                binding.txtDiscount.text = ""

            }

            BrowserHelper.setDefaultFont(binding.txtTitle)

            // The position is the one captured at this bind and is passed to the listener
            // unchanged.
            binding.root.setOnClickListener { onItemClick(data, position, it) }
        }

        private fun onItemClick(data: DataJobs, position: Int, view: View) {
            // Throws UninitializedPropertyAccessException if setOnJobClickListener was never
            // called.
            clickListener.onJobClick(data, position)
        }
    }
}

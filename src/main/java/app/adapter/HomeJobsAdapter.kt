/*
 * Shows a list of jobs in a RecyclerView, one row per job with a cover image, a category icon, the
 * title, address, category and discount. The caller gives the list through setItems, which rebinds
 * every visible row, and sets the tap listener through setOnJobClickListener. onCreateViewHolder
 * inflates a row and JobViewHolder binds it: it loads both images through Glide, shows or hides
 * parts of the row, and wires the tap. Each tap hands the job and its position to the listener, so
 * the listener must be set before any row can be tapped.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import app.binding.JobItemBinding
import app.core.BrowserHelper
import app.core.TypefaceCache

import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataJobs

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class HomeJobsAdapter(val context: Context) :
    RecyclerView.Adapter<HomeJobsAdapter.JobViewHolder>() {
    /**
     * Null until setItems is first called, and getItemCount then reports zero rows.
     */
    private var items: List<DataJobs>? = null
    /**
     * Must be set before any row is tapped, since reading an unset lateinit property throws.
     */
    private lateinit var clickListener: OnJobClickListener

    inner class JobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = JobItemBinding.bind(itemView)
        fun bind(data: DataJobs, position: Int) {
            TypefaceCache.applyTypeface(
                context, 2,
                binding.txtTitle
            )
            TypefaceCache.applyTypeface(
                context, 1,
                binding.txtCategories,
                binding.txtDiscount,
                binding.txtAddress,
            )

            val cornerTransform0 = RoundedCornersTransformation(16, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
            val cornerTransform1 = RoundedCornersTransformation(16, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT);
            // CenterCrop runs first to fill the requested size, then the two transforms round only
            // the top-right and bottom-right corners with a 16 px radius and no margin.
            val multiTransformation = MultiTransformation(CenterCrop(), cornerTransform0, cornerTransform1)

            Glide.with(context)
                .load(data.cover?.url)
                .override(300, 300)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(binding.imgJob)

            Glide.with(context)
                .load(data.category?.icon)
                .override(50, 50)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(binding.imgCategory)

            // Visibility is set both ways because a recycled holder may still carry the state of a
            // row bound earlier.
            if (data.category?.icon == null) {
                binding.imgCategory.visibility = View.GONE
            } else {
                binding.imgCategory.visibility = View.VISIBLE
            }

            binding.txtTitle.text = data.title
            binding.txtAddress.text = data.address
            binding.txtCategories.text = data.category?.title

            // Only an explicit zero discount hides the discount row
            if (data.discount?.raw == 0) {
                binding.rootDiscount.visibility = View.GONE
                // Clearing the text keeps a recycled row from showing an old discount.
                binding.txtDiscount.text = ""
            } else {

                // A null discount, or a null raw value, is not equal to 0, so the row stays
                // visible, and a null formatted value leaves the text empty.
                binding.rootDiscount.visibility = View.VISIBLE
                binding.txtDiscount.text = data.discount?.formatted
            }

            BrowserHelper.applyRtl(binding.txtTitle)


            // The lambda captures the data and position at bind time; setItems rebinds every row,
            // so the captured position matches the current list.
            binding.root.setOnClickListener {
                clickListener.onItemClick(
                    data,
                    position
                )
            }
        }
    }

    override fun onBindViewHolder(holder: JobViewHolder, position: Int) {
        // Binds only when a list is set; with no list the count is zero and this is never reached.
        items?.get(position)?.let { holder.bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_jobs, parent, false)
        return JobViewHolder(itemView)
    }

    fun setOnJobClickListener(itemClickListener: OnJobClickListener) {
        clickListener = itemClickListener
    }

    /**
     * The list reference is stored as it is, and notifyDataSetChanged then rebinds all visible
     * rows.
     */
    fun setItems(items: List<DataJobs>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    interface OnJobClickListener {
        fun onItemClick(job: DataJobs?, position: Int)
    }
}

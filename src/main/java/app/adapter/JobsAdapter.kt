/*
 * Shows paged job records in a RecyclerView, one row per DataJobs item. PagingDataAdapter supplies
 * the items and uses diffCallback to find changed rows. onCreateViewHolder inflates a
 * JobItemBinding and stores the parent's context, which JobViewHolder.bind then uses for typefaces
 * and Glide loads. Row clicks go to one optional listener that is read when the click happens, so
 * replacing it also affects rows already bound.
 */
package app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.JobItemBinding
import app.core.BrowserHelper
import app.core.TypefaceCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import androidx.paging.PagingDataAdapter
import net.evtaria.bakelid.model.DataJobs
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class JobsAdapter : PagingDataAdapter<DataJobs, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any bind for that holder, so bind
     * can read it safely.
     */
    private lateinit var context: Context
    /**
     * When null, row clicks do nothing.
     */
    private var listener: ((DataJobs) -> Unit)? = null

    // View Holders
    inner class JobViewHolder(private val binding: JobItemBinding) : RecyclerView.ViewHolder(binding.root){

        fun bind(data: DataJobs){
            // Apply typefaces to views
            TypefaceCache.applyTypeface(
                context, 2, binding.txtTitle
            )
            TypefaceCache.applyTypeface(
                context, 1, binding.txtCategories,
                binding.txtDiscount, binding.txtAddress
            )
            // Glide's MultiTransformation applies these in the listed order, so the image is
            // center-cropped before the two rounded-corner steps run.
            val mTransformation =
                MultiTransformation<Bitmap>(
                    CenterCrop(), RoundedCornersTransformation(
                        16,
                        0,
                        RoundedCornersTransformation.CornerType.TOP_RIGHT
                    ),
                    RoundedCornersTransformation(
                        16,
                        0,
                        RoundedCornersTransformation.CornerType.BOTTOM_RIGHT
                    )
                )
            // The cover is decoded at 300×300 before the transforms run, so the crop and the
            // radius-16 right-side rounding apply to that size.
            Glide.with(context)
                .load(data.cover?.url)
                .override(300, 300)
                .apply(RequestOptions.bitmapTransform(mTransformation))
                .into(binding.imgJob)
            Glide.with(context)
                .load(data.category?.icon)
                .override(50, 50)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(binding.imgCategory)
            // A category with no icon hides the icon view, and any other case shows it again. The
            // else branch matters because holders get reused.
            if (data.category?.icon == null)
                binding.imgCategory.visibility = View.GONE
            else
                binding.imgCategory.visibility = View.VISIBLE
            binding.txtTitle.text = data.title
            binding.txtAddress.text = data.address
            binding.txtCategories.text = data.category?.title
            // Hidden only when discount and its raw value are both present and raw equals zero. If
            // discount or raw is null, the block stays visible and shows formatted, which may
            // itself be null.
            if (data.discount != null && data.discount.raw != null && data.discount.raw == 0){
                binding.rootDiscount.visibility = View.GONE
                binding.txtDiscount.text = ""
            } else {
                binding.rootDiscount.visibility = View.VISIBLE
                binding.txtDiscount.text = data.discount?.formatted
            }

            BrowserHelper.adjustTextView(binding.txtTitle)

            // Bind click event to data
            binding.root.setOnClickListener {
                onItemClick(data, it)
            }
        }

        private fun onItemClick(
            data: DataJobs,
            it: View
        ) {
            // Passes only the data. The clicked view is ignored.
            listener?.let { it1 -> it1(data) }
        }

    }

    // Bind the item at the given position
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only JobViewHolder, whatever the
        // viewType.
        bindItem(holder as JobViewHolder, position)
    }

    // This method is used to bind items to item view
    fun bindItem(holder: JobViewHolder, position: Int) {
        val item = getItem(position)!!
        holder.bind(item)
        holder.setIsRecyclable(false)
    }

    // This method is used to create a view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobViewHolder {
        val binding = JobItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Overwritten on every holder creation, so all rows share the most recent parent's
        // context.
        context = parent.context
        return JobViewHolder(binding)
    }

    // This method is used to handle events on adapter items
    fun setItemClickListener(listener: (DataJobs) -> Unit){
        // Replaces any earlier listener. Rows already bound use the new one on their next click.
        this.listener = listener
    }

    companion object {
        /**
         * Used to check job objects changes
         */
        private val diffCallback = object : DiffUtil.ItemCallback<DataJobs>() {

            // Called only for items with matching ids. Equal objects mean the row needs no rebind.
            override fun areContentsTheSame(
                oldItem: DataJobs,
                newItem: DataJobs
            ): Boolean = oldItem == newItem

            // Two items with the same id count as one row, even if other fields differ. Those rows
            // are then compared by areContentsTheSame.
            override fun areItemsTheSame(
                oldItem: DataJobs,
                newItem: DataJobs
            ): Boolean = oldItem.id == newItem.id

        }
    }

}

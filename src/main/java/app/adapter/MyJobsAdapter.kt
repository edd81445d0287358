package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyJobItemBinding
import app.core.BrowserHelper
import app.core.TypefaceCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataMyJobs
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import android.graphics.Bitmap

/**
 * Rows come from a nullable list that setItems replaces as a whole.
 */
class MyJobsAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<DataMyJobs?>? = null
    /**
     * setItemClickListener must be called before any row is clicked. Otherwise the click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: OnItemClickListener

    // Return the amount of items
    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return items?.size ?: 0
    }

    // Bind the item at the given position
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as MyJobViewHolder, position)
    }

    // This method is used to bind items to item view
    fun bindItem(holder: MyJobViewHolder, position: Int) {
        // A null entry still takes a row but is not bound, so that row's views keep whatever they
        // showed before.
        items?.let { data ->
            data[position]?.let { holder.bind(it, position) }
        }
    }

    // This method is used to create a view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_my_jobs, parent, false)
        return MyJobViewHolder(itemView)
    }

    // This method is used to set the items of data on RecyclerView
    fun setItems(items: List<DataMyJobs?>?) {
        // Stores the caller's list by reference. Later changes to that list appear only after
        // another notify call.
        this.items = items
        // Full refresh: every visible row is rebound, with no per-item animation.
        notifyDataSetChanged()
    }

    // This method is used to handle events on adapter items
    fun setItemClickListener(itemClickListener: OnItemClickListener) {
        clickListener = itemClickListener
    }

    // This method contains property assignment for xml view
    inner class MyJobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Binding xml view using viewBinding
        private val mBinding: MyJobItemBinding = MyJobItemBinding.bind(itemView)

        // This method is used to bind items to xml view
        fun bind(data: DataMyJobs, position: Int) {
            // Apply typefaces to views
            TypefaceCache.applyTypeface(
                context, 2, mBinding.txtTitle
            )
            TypefaceCache.applyTypeface(
                context, 1, mBinding.txtCategories,
                mBinding.txtIsPublished, mBinding.txtStatus
            )
            // Glide's MultiTransformation applies these in the listed order, so the cover is
            // center-cropped before the two rounded-corner steps.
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
            // Requests a 300 x 300 pixel result whatever the size of jobImage is.
            Glide.with(context)
                .load(data.cover?.url)
                .override(300, 300)
                .apply(RequestOptions.bitmapTransform(mTransformation))
                .into(mBinding.jobImage)
            Glide.with(context)
                .load(data.category?.icon)
                .override(50, 50)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(mBinding.categoryImage)
            // With no icon URL the category image is removed from the layout, leaving no empty
            // slot.
            if (data.category?.icon == null)
                mBinding.categoryImage.visibility = View.GONE
            else
                mBinding.categoryImage.visibility = View.VISIBLE
            mBinding.txtTitle.text = data.title
            // If status is null, the string template inserts the text null after the label.
            mBinding.txtStatus.text = "${context.getString(R.string.status_title)} ${data.status?.fa}"
            mBinding.txtCategories.text = data.category?.title
            // A null isPublished and a false bool both get the unpublished shape.
            if(data.isPublished?.bool == true){
                mBinding.rootIsPublished.setBackgroundResource(R.drawable.custom_shape_published)
            } else {
                mBinding.rootIsPublished.setBackgroundResource(R.drawable.custom_shape_un_published)
            }
            mBinding.txtIsPublished.text = data.isPublished?.fa

            BrowserHelper.adjustTextView(mBinding.txtTitle)

            // Bind an event to item
            mBinding.root.setOnClickListener {
                // Passes the position from this bind. setItems rebinds every row, which refreshes
                // it.
                onItemClick(data, position, it)
            }
        }

        // This method is used to handle events on adapter items
        private fun onItemClick(
            data: DataMyJobs?,
            position: Int,
            it: View
        ) {
            clickListener.onItemClick(data, position)
        }
    }

    // This Interface uses for receiving click events on adapter items
    interface OnItemClickListener {
        fun onItemClick(data: DataMyJobs?, position: Int)
    }

}

package net.evtaria.bakelid.view.fragment

import android.text.TextUtils
import android.widget.ImageView

import app.core.Resource
import app.core.ResourceStatus

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import net.evtaria.bakelid.model.Gallery

/**
 * The key "job" drives avatar loading, avatarId and coverUrl, and "cover" drives submit loading,
 * coverId and coverPath. Any other key only loads the image.
 */
internal class ThumbnailLoadCallback(
    private val key: String,
    private val fragment: JobRegistrationFragment,
    private val imageView: ImageView
) : (Resource<*>?) -> Unit {
    override fun invoke(query: Resource<*>?) {
        when (query?.status) {
            ResourceStatus.LOADING -> if (key == "job") fragment.applyAvatarLoading(true) else if (key == "cover") fragment.applySubmitLoading(
                true
            )
            ResourceStatus.SUCCESS -> {
                if (key == "job") fragment.applyAvatarLoading(false) else if (key == "cover") fragment.applySubmitLoading(
                    false
                )
                // A null or empty file stores nothing and leaves the image untouched.
                if (!TextUtils.isEmpty((query?.data as Gallery?)?.data?.file)) {
                    if (key == "job") {
                        // This throws if the id is null while a file is present.
                        fragment.avatarId = (query?.data as Gallery?)?.data?.id!!.toString()
                        fragment.coverUrl = (query?.data as Gallery).data?.file
                    } else if (key == "cover") {
                        fragment.coverId = (query?.data as Gallery?)?.data?.id!!.toString()
                        fragment.coverPath = (query?.data as Gallery).data?.file
                    }
                    // Both caches are skipped, so the image is always fetched fresh.
                    Glide.with(fragment.requireContext())
                        .load((query?.data as Gallery?)?.data?.file)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(imageView)
                }
            }
            ResourceStatus.ERROR -> {
                if (key == "job") fragment.applyAvatarLoading(false) else if (key == "cover") fragment.applySubmitLoading(
                    false
                )
                // An error without a message shows no toast.
                query?.message?.let { fragment.sessionManager.showLongToast(it) }
            }
            else -> {}
        }
    }

}

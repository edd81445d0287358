/*
 * Reacts to upload states for one image view. Loading turns on the matching progress state.
 * Success turns it off, records the returned id and file URL on the fragment, and shows the file.
 * Error turns it off and shows the message as a toast.
 */
package net.evtaria.bakelid.view.fragment

import android.text.TextUtils
import android.widget.ImageView

import app.core.Resource
import app.core.ResourceStatus

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import net.evtaria.bakelid.model.Gallery

/**
 * The key "job" drives avatar loading, avatarId and avatarUrl, and "cover" drives cover loading,
 * coverId and coverUrl. Any other key only loads the image.
 */
internal class ThumbnailLoadCallback(
    private val key: String,
    private val fragment: JobRegistrationFragment,
    private val imageView: ImageView
) : (Resource<*>?) -> Unit {
    override fun invoke(resource: Resource<*>?) {
        // A null resource has a null status and falls into the empty branch, which does nothing.
        when (resource?.status) {
            ResourceStatus.LOADING -> if (key == "job") fragment.applyAvatarLoading(true) else if (key == "cover") fragment.applyCoverLoading(
                true
            )
            ResourceStatus.SUCCESS -> {
                if (key == "job") fragment.applyAvatarLoading(false) else if (key == "cover") fragment.applyCoverLoading(
                    false
                )
                // An empty or missing file path skips storing the id and URL and skips loading the
                // image, although the loading state has already been cleared.
                if (!TextUtils.isEmpty((resource?.data as Gallery?)?.data?.file)) {
                    if (key == "job") {
                        fragment.avatarId = (resource?.data as Gallery?)?.data?.id!!.toString()
                        fragment.avatarUrl = (resource?.data as Gallery).data?.file
                    } else if (key == "cover") {
                        fragment.coverId = (resource?.data as Gallery?)?.data?.id!!.toString()
                        fragment.coverUrl = (resource?.data as Gallery).data?.file
                    }
                    // Glide skips both the memory cache and the disk cache, so it always fetches
                    // the image fresh from the file URL.
                    Glide.with(fragment.requireContext())
                        .load((resource?.data as Gallery?)?.data?.file)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(imageView)
                }
            }
            ResourceStatus.ERROR -> {
                if (key == "job") fragment.applyAvatarLoading(false) else if (key == "cover") fragment.applyCoverLoading(
                    false
                )
                // A null message clears the loading state without showing a toast.
                resource?.message?.let { fragment.sessionManager.showLongToast(it) }
            }
            else -> {}
        }
    }

}

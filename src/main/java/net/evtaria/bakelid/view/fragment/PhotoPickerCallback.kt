/*
 * Handles a picked job photo. With a network connection it uploads the file under the "job" key
 * into the picture image view; otherwise it shows the connection dialog.
 */
package net.evtaria.bakelid.view.fragment

import android.net.Uri

import app.dialog.UriFileListener

import java.io.File

import net.evtaria.bakelid.R

internal class PhotoPickerCallback(private val fragment: JobRegistrationFragment) : UriFileListener {
    override fun onUriFile(uri: Uri, orgFile: File) {
        if (fragment.sessionManager.isNetworkAvailable)
            fragment.uploadPictureFile(orgFile, "job", fragment.binding.pictureImage)
        else fragment.sessionManager.showConnectionDialog(fragment.requireContext())
    }

    /**
     * Only "gallery" and "camera" produce a denial message, and any other type is ignored.
     */
    override fun onName(type: String) {
        if (type == "gallery") fragment.showMessage(fragment.getString(R.string.permission_denied_gallery_title))
        if (type == "camera") fragment.showMessage(fragment.getString(R.string.permission_denied_camera_title))
    }
}

/*
 * Copies the category id, slug and title from a returned bundle into the registration fragment,
 * then shows the title in its category field.
 */
package net.evtaria.bakelid.view.fragment

import android.os.Bundle

import app.dialog.BundleHandler

internal class CategoryArgsReceiver(private val fragment: JobRegistrationFragment) : BundleHandler {
    override fun onBundle(bundle: Bundle?) {
        // A null bundle leaves the fragment's category fields and text unchanged.
        if (bundle != null) {
            fragment.categoryId = bundle.getInt("Category_Id")
            fragment.categorySlug = bundle.getString("Category_Slug")
            fragment.categoryTitle = bundle.getString("Category_Title")
            fragment.binding.txtCategory.text = fragment.categoryTitle
        }
    }

}

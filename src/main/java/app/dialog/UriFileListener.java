/*
 * Two-method callback: one method receives a Uri paired with a File, the other a name.
 */
package app.dialog;

import android.net.Uri;

import java.io.File;

public interface UriFileListener {

    void onUriFile(Uri uri, File file);

    void onName(String name);

}

/*
 * Another one-method Bundle callback, declared separately from BundleConsumer and BundleHandler.
 */
package app.dialog;

import android.os.Bundle;

public interface BundleListener {

    void onBundle(Bundle bundle);

}

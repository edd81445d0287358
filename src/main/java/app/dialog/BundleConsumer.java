/*
 * Single-method callback that delivers one Bundle to its implementer.
 */
package app.dialog;

import android.os.Bundle;

public interface BundleConsumer {

    void onBundle(Bundle bundle);

}

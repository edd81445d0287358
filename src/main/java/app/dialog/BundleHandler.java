/*
 * One-method callback taking a Bundle, with the same shape as BundleConsumer.
 */
package app.dialog;

import android.os.Bundle;

public interface BundleHandler {

    void onBundle(Bundle bundle);

}

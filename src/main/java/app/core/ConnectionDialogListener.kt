/*
 * Implements ConnectionListener with an onSelected callback that does nothing when invoked.
 */
package app.core

import app.dialog.ConnectionListener

class ConnectionDialogListener : ConnectionListener {
    override fun onSelected() {
    }
}

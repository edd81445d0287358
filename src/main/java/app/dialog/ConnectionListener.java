package app.dialog;

public interface ConnectionListener {

    /**
     * Called when the user picks one of the connection settings in the dialog.
     */
    void onSelected();

}

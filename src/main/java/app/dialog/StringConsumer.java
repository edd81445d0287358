/*
 * Single-method callback that hands one String to its implementer.
 */
package app.dialog;

public interface StringConsumer {

    void onString(String s);

}

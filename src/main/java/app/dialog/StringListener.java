/*
 * Same one-String callback shape as StringConsumer, kept as a distinct type.
 */
package app.dialog;

public interface StringListener {

    void onString(String s);

}

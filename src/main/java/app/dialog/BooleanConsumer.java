/*
 * Single-method callback that hands one boolean value to its implementer.
 */
package app.dialog;

public interface BooleanConsumer {

    void onBoolean(boolean b);

}

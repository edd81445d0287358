/*
 * Same one-boolean callback shape as BooleanConsumer, kept as a distinct type.
 */
package app.dialog;

public interface BooleanListener {

    void onBoolean(boolean b);

}

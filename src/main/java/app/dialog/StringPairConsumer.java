/*
 * Single-method callback that delivers two String values together in one call.
 */
package app.dialog;

public interface StringPairConsumer {

    void onStringPair(String s1, String s2);

}

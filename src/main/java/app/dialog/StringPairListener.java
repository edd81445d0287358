/*
 * Two-String callback with the same shape as StringPairConsumer, declared separately.
 */
package app.dialog;

public interface StringPairListener {

    void onStringPair(String s1, String s2);

}

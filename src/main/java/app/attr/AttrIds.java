/*
 * Holds integer attribute identifiers as public static final int constants in an abstract class
 * that is never instantiated. Being compile-time constants, the values are copied into any code
 * that reads them, so changing one here has no effect on already-compiled callers until they are
 * rebuilt.
 */
package app.attr;

public abstract class AttrIds {

    public static final int ttcIndex = 2130969886;
    public static final int lStar = 2130969247;
    public static final int font = 2130969126;
    public static final int fontStyle = 2130969135;
    public static final int alpha = 2130968624;
    public static final int fontWeight = 2130969137;
    public static final int queryPatterns = 2130969575;
    public static final int shortcutMatchRequired = 2130969628;
    public static final int nestedScrollViewStyle = 2130969506;
    public static final int fontProviderQuery = 2130969133;
    public static final int fontProviderPackage = 2130969132;
    public static final int fontProviderCerts = 2130969129;
    public static final int fontProviderFetchStrategy = 2130969130;
    public static final int fontProviderFetchTimeout = 2130969131;
    public static final int fontProviderSystemFontFamily = 2130969134;
    public static final int fontVariationSettings = 2130969136;
    public static final int fontProviderAuthority = 2130969128;

}

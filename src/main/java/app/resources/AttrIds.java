/*
 * Holds fixed integer ids for style attributes as static constants. Every field except
 * drawerLayoutStyle has a constant initializer, so javac copies those values into the classes that
 * read them. drawerLayoutStyle is set in the static block, so it is read at run time, after this
 * class initialises.
 */
package app.resources;

public abstract class AttrIds {
  public static final int drawerLayoutStyle;

  public static final int elevation = 2130969013;

  public static final int font = 2130969126;

  public static final int fontProviderAuthority = 2130969128;

  public static final int fontProviderCerts = 2130969129;

  public static final int fontProviderFetchStrategy = 2130969130;

  public static final int fontProviderFetchTimeout = 2130969131;

  public static final int fontProviderPackage = 2130969132;

  public static final int fontProviderQuery = 2130969133;

  public static final int fontStyle = 2130969135;

  public static final int fontVariationSettings = 2130969136;

  public static final int fontWeight = 2130969137;

  public static final int ttcIndex = 2130969886;

  public static final int alpha = 2130968624;

  static {
    drawerLayoutStyle = 2130969005;
  }
}

/*
 * Holds fixed integer ids for dimension values as static constants. A field initialised in its
 * declaration is a constant expression that javac inlines into every class using it, so changing
 * one here means rebuilding those classes.
 */
package app.resources;

public abstract class DimenIds {
  /**
   * All ids in this class are distinct, so each name resolves to its own value; a duplicate would
   * silently make two dimensions share one id.
   */
  public static final int compat_notification_large_icon_max_height =
          2131165275;

  /**
   * Declared blank and assigned only in the static block, so this is not a compile-time constant.
   * Readers load it at run time, which triggers this class's initialisation, and it cannot serve
   * as a switch case label.
   */
  public static final int def_drawer_elevation;

  public static final int notification_action_icon_size = 2131165874;

  public static final int notification_action_text_size = 2131165875;

  public static final int compat_button_inset_vertical_material =
          2131165271;

  public static final int compat_button_inset_horizontal_material =
          2131165270;

  public static final int compat_button_padding_vertical_material =
          2131165273;

  public static final int compat_button_padding_horizontal_material =
          2131165272;

  public static final int compat_control_corner_material =
          2131165274;

  public static final int notification_large_icon_width = 2131165879;

  public static final int notification_large_icon_height = 2131165878;

  public static final int notification_main_column_padding_top =
          2131165880;

  public static final int notification_media_narrow_margin = 2131165881;

  public static final int notification_right_icon_size = 2131165882;

  public static final int notification_right_side_padding_top =
          2131165883;

  public static final int notification_small_icon_background_padding =
          2131165884;

  public static final int notification_small_icon_size_as_large =
          2131165885;

  public static final int notification_subtext_size = 2131165886;

  public static final int notification_top_pad = 2131165887;

  public static final int notification_top_pad_large_text =
          2131165888;

  public static final int compat_notification_large_icon_max_width =
          2131165276;

  public static final int notification_big_circle_margin = 2131165876;

  public static final int notification_content_margin_start =
          2131165877;

  static {
    def_drawer_elevation = 2131165277;
  }
}

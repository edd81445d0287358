/*
 * Holds view tag identifiers as compile-time int constants, which are copied into callers, so
 * callers must be rebuilt after any change.
 */
package app.viewtag;

public abstract class ViewTagIds {

    public static final int special_effects_controller_view_tag = 2131362445;
    public static final int visible_removing_fragment_view_tag = 2131362647;
    public static final int fragment_container_view_tag = 2131362054;

}

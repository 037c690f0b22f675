/*
 * Copies view ids from the imported generated R class into int constants of this package, in a
 * final class that has no instances.
 */
package midera;

import taxi.tapsi.passengers.R;

/** View ids under the names the code reads them by. */
public final class ResourceIds {
    /**
     * Each of the thirteen constants holds the value of the R.id field with the same name, so the
     * values come from the generated resources.
     */
    public static final int button_clear_default = R.id.button_clear_default;
    public static final int description = R.id.description;
    public static final int edit_rules_btn = R.id.edit_rules_btn;
    public static final int matched_requests_recyclerview = R.id.matched_requests_recyclerview;
    public static final int matched_results_recyclerview = R.id.matched_results_recyclerview;
    public static final int midera_activity_root = R.id.midera_activity_root;
    public static final int midera_enabled = R.id.midera_enabled;
    public static final int midera_result_view = R.id.midera_result_view;
    public static final int no_requests_layout = R.id.no_requests_layout;
    public static final int request_is_default = R.id.request_is_default;
    public static final int rule_enabled_toggle = R.id.rule_enabled_toggle;
    public static final int rules_list_recyclerview = R.id.rules_list_recyclerview;
    public static final int title = R.id.title;

    /**
     * The private constructor, together with final, prevents instances and subclasses, so callers
     * use only the static fields.
     */
    private ResourceIds() {
    }
}

/*
 * Exposes the layout ids of the activity, list, detail, request item and rule screens as static
 * constants taken from the generated R class; the private constructor leaves the class with no
 * instances.
 */
package midera;

import taxi.tapsi.passengers.R;

/** Layout resource ids under the names the code reads them by. */
public final class ResourceLayouts {
    public static final int activity_midera = R.layout.activity_midera;
    public static final int midera_detail_fragment = R.layout.midera_detail_fragment;
    public static final int midera_list_fragment = R.layout.midera_list_fragment;
    public static final int midera_request_item = R.layout.midera_request_item;
    public static final int midera_rule_list_fragment = R.layout.midera_rule_list_fragment;
    public static final int midera_rule_update_fragment = R.layout.midera_rule_update_fragment;

    private ResourceLayouts() {
    }
}

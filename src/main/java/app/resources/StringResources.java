package app.resources;

import taxi.tapsi.passengers.R;

/** String resource ids under the names the code reads them by. */
public final class StringResources {
    public static final int dismiss = R.string.dismiss;
    public static final int go = R.string.go;
    public static final int select_service_description_go_to_main_page_for_peyk_request = R.string.select_service_description_go_to_main_page_for_peyk_request;
    public static final int select_service_title_new_peyk = R.string.select_service_title_new_peyk;

    private StringResources() {
    }
}

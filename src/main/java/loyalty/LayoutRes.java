/*
 * Re-exports layout ids from the app's R class as int constants of the loyalty package, so code
 * here can name these layouts without importing R.
 */
package loyalty;

import taxi.tapsi.passengers.R;

/** Layout resource ids under the names the code reads them by. */
public final class LayoutRes {
    /**
     * Each field copies the matching R.layout id under the same name; renaming a layout file means
     * changing the right-hand side here and any code that reads the field.
     */
    public static final int item_loading = R.layout.item_loading;
    public static final int item_loyalty_hint_tier = R.layout.item_loyalty_hint_tier;
    public static final int item_loyalty_level = R.layout.item_loyalty_level;
    public static final int item_loyalty_store = R.layout.item_loyalty_store;
    public static final int item_loyalty_transaction = R.layout.item_loyalty_transaction;
    public static final int item_loyalty_transactionempty = R.layout.item_loyalty_transactionempty;
    public static final int item_loyalty_transactionheader = R.layout.item_loyalty_transactionheader;
    public static final int item_loyalty_transactionstickyheader = R.layout.item_loyalty_transactionstickyheader;
    public static final int paginated_item_loading = R.layout.paginated_item_loading;
    public static final int paginated_item_retry_view = R.layout.paginated_item_retry_view;
    public static final int screen_intro_loyalty = R.layout.screen_intro_loyalty;
    public static final int screen_loyalty_faq = R.layout.screen_loyalty_faq;
    public static final int screen_loyalty_home_loading = R.layout.screen_loyalty_home_loading;
    public static final int screen_loyalty_star_guide = R.layout.screen_loyalty_star_guide;
    public static final int screen_loyalty_transactions = R.layout.screen_loyalty_transactions;

    /**
     * Private and empty: the class only holds static fields, so it cannot be instantiated from
     * outside.
     */
    private LayoutRes() {
    }
}

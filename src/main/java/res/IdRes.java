/*
 * Copies ten view ids from the R class into public constants: the ids named for the guide's title,
 * icon, list, items and accept button, and for its disclaimer, so code in this package can refer
 * to them.
 */
package res;

import taxi.tapsi.passengers.R;

/** Id resource ids under the names the code reads them by. */
public final class IdRes {
    public static final int disclaimerDescription = R.id.disclaimerDescription;
    public static final int disclaimerIcon = R.id.disclaimerIcon;
    public static final int disclaimerTitle = R.id.disclaimerTitle;
    public static final int guideAcceptButton = R.id.guideAcceptButton;
    public static final int guideDisclaimerContainer = R.id.guideDisclaimerContainer;
    public static final int guideIcon = R.id.guideIcon;
    public static final int guideItemIcon = R.id.guideItemIcon;
    public static final int guideItemTitle = R.id.guideItemTitle;
    public static final int guideRecyclerView = R.id.guideRecyclerView;
    public static final int guideTitle = R.id.guideTitle;

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private IdRes() {
    }
}

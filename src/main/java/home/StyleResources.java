package home;

import taxi.tapsi.passengers.R;

/** Style resource ids under the names the code reads them by. */
public final class StyleResources {
    public static final int BottomSheetDialogRoundedTap30 = R.style.BottomSheetDialogRoundedTap30;

    private StyleResources() {
    }
}

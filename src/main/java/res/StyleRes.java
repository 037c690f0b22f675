package res;

import taxi.tapsi.passengers.R;

/** Style resource ids under the names the code reads them by. */
public final class StyleRes {
    public static final int BottomSheetDialogRounded = R.style.BottomSheetDialogRounded;
    public static final int BottomSheetDialogRoundedTap30 = R.style.BottomSheetDialogRoundedTap30;

    private StyleRes() {
    }
}

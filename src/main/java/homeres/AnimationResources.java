package homeres;

import taxi.tapsi.passengers.R;

/** Animation resource ids under the names the code reads them by. */
public final class AnimationResources {
    public static final int slide_in_down = R.anim.slide_in_down;
    public static final int slide_out_up = R.anim.slide_out_up;
    public static final int slide_in_up = R.anim.slide_in_up;
    public static final int slide_out_down = R.anim.slide_out_down;

    private AnimationResources() {
    }
}

/*
 * Supplies a value of type T computed from the given frame information.
 */
package animation.value;

import com.airbnb.lottie.value.LottieFrameInfo;

public interface ValueProvider<T> {
    T getValue(LottieFrameInfo<T> frame);
}

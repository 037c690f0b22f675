/*
 * Holds a replaceable value and serves it per frame: getValueInternal fills one shared frame-info
 * object and passes it to the overridable getValue, while setValue stores a new value and notifies
 * the attached animation, if one is set.
 */
package animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

public class AnimatedValue<T> {

    /**
     * Shared by every call, so its contents change on the next getValueInternal call.
     */
    public final LottieFrameInfo<T> frame = new LottieFrameInfo<>();

    public T value = null;

    public BaseKeyframeAnimation<?, ?> animation;

    public T getValue(LottieFrameInfo<T> parameters) {
        return this.value;
    }

    public final T getValueInternal(float x, float y, T startValue, T endValue, float speed, float color, float time) {
        LottieFrameInfo<T> animationFrame = this.frame;
        return getValue(animationFrame.set(x, y, startValue, endValue, speed, color, time));
    }

    public final void setAnimation(BaseKeyframeAnimation<?, ?> value) {
        this.animation = value;
    }

    public final void setValue(T newValue) {
        this.value = newValue;
        BaseKeyframeAnimation<?, ?> current = this.animation;
        if (current != null) {
            current.notifyListeners();
        }
    }

    public AnimatedValue() {
    }

    public AnimatedValue(T value) {
        this.value = value;
    }
}

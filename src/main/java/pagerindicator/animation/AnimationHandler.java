/*
 * Drives the indicator animation selected by the configuration. basic and interactive decide
 * whether the run is started on its own or set to a given progress, then playAnimation dispatches
 * on the config's animation type to one builder method. Each builder reads colors, radius,
 * positions or padding from the config, obtains an animator from the factory, and either starts it
 * or applies the progress. The animator last built is kept in a field so end can finish it, and
 * the factory shares the listener that the NONE case calls directly.
 */
package pagerindicator.animation;

import androidx.annotation.NonNull;

import pagerindicator.animation.type.AnimationType;
import pagerindicator.animation.type.IndicatorAnimator;
import pagerindicator.config.IndicatorConfig;
import pagerindicator.utils.CoordinateUtils;

import taxi.tap30.core.ui.pagerindicator.draw.data.Orientation;

public class AnimationHandler {

    /**
     * The animator most recently built by a play; null until the first non-NONE play, and each
     * later play overwrites it without ending the previous one, so end only affects the newest.
     */
    public IndicatorAnimator animator;
    /**
     * Fraction applied in interactive mode; basic resets it to 0.
     */
    public float progress;
    /**
     * Chooses between progress (true) and start (false) in every animate method; it is separate
     * from config.isInteractiveAnimation, which instead picks which positions to animate between.
     */
    public boolean isInteractive;
    public AnimatorFactory animatorFactory;
    public AnimatorFactory.ValueUpdateListener listener;
    public IndicatorConfig config;

    public AnimationHandler(@NonNull IndicatorConfig config, @NonNull AnimatorFactory.ValueUpdateListener listener) {
        // The factory and the NONE branch of playAnimation share this one listener.
        this.animatorFactory = new AnimatorFactory(listener);
        this.listener = listener;
        this.config = config;
    }

    /**
     * Plays a full animation from the start: progress is reset to 0 and isInteractive cleared
     * before dispatch.
     */
    public void basic() {
        isInteractive = false;
        progress = 0.0F;
        playAnimation();
    }

    /**
     * Sets the animation to a fixed point instead of running it, e.g. interactive(0.5f) calls
     * progress(0.5f) on the new animator rather than start.
     */
    public void interactive(float progress) {
        isInteractive = true;
        this.progress = progress;
        playAnimation();
    }

    /**
     * Finishes only the animator last stored; does nothing before the first non-NONE play.
     */
    public void end() {
        if (animator != null) {
            animator.end();
        }
    }

    public final void playAnimation() {
        // A null type makes the switch throw NullPointerException.
        AnimationType type = config.getAnimationType();

        switch (type) {
            case NONE:
                // NONE builds no animator and leaves the stored one unchanged; the listener is
                // told directly, with null as the value.
                listener.onValueUpdated(null);
                break;

            case COLOR:
                animateColor();
                break;

            case SCALE:
                animateScale();
                break;

            case SLIDE:
                animateSlide();
                break;

            case WORM:
                animateWorm();
                break;

            case FILL:
                animateFill();
                break;

            case THIN_WORM:
                animateThinWorm();
                break;

            case DROP:
                animateDrop();
                break;

            case SWAP:
                animateSwap();
                break;

            case SCALE_DOWN:
                animateScaleDown();
                break;

        }
    }

    public final void animateColor() {
        int selectedColor = config.getSelectedColor();
        int unselectedColor = config.getUnselectedColor();
        long duration = config.getAnimationDuration();

        // Colors run from unselected to selected; the order of the with arguments sets that
        // direction.
        IndicatorAnimator animator = animatorFactory
                .color()
                .with(unselectedColor, selectedColor)
                .duration(duration);

        // Interactive mode sets the fraction on the animator instead of starting it; both paths
        // store the animator so end can reach it.
        if (isInteractive) {
            animator.progress(progress);

        } else {
            animator.start();
        }

        this.animator = animator;
    }

    public final void animateFill() {
        int selectedColor = config.getSelectedColor();
        int unselectedColor = config.getUnselectedColor();
        int radius = config.getRadius();
        int stroke = config.getStroke();
        long duration = config.getAnimationDuration();

        IndicatorAnimator animator = animatorFactory
                .fill()
                .with(unselectedColor, selectedColor, radius, stroke)
                .duration(duration);

        if (isInteractive) {
            animator.progress(progress);
        } else {
            animator.start();
        }

        this.animator = animator;
    }

    public final void animateScale() {
        int selectedColor = config.getSelectedColor();
        int unselectedColor = config.getUnselectedColor();
        int radius = config.getRadius();
        // Scale and scale-down read the same config values and differ only in the factory method
        // chosen.
        float scaleFactor = config.getScaleFactor();
        long duration = config.getAnimationDuration();

        IndicatorAnimator animator = animatorFactory
                .scale()
                .with(unselectedColor, selectedColor, radius, scaleFactor)
                .duration(duration);

        if (isInteractive) {
            animator.progress(progress);
        } else {
            animator.start();
        }

        this.animator = animator;
    }

    public final void animateScaleDown() {
        int selectedColor = config.getSelectedColor();
        int unselectedColor = config.getUnselectedColor();
        int radius = config.getRadius();
        float scaleFactor = config.getScaleFactor();
        long duration = config.getAnimationDuration();

        IndicatorAnimator animator = animatorFactory
                .scaleDown()
                .with(unselectedColor, selectedColor, radius, scaleFactor)
                .duration(duration);

        if (isInteractive) {
            animator.progress(progress);
        } else {
            animator.start();
        }
        this.animator = animator;
    }

    public final void animateSlide() {
        // When the config marks the animation interactive, it runs from the selected to the
        // selecting position; otherwise from the last selected to the now selected one. For
        // instance, a non-interactive move from page 1 to 3 uses lastSelected 1 and selected 3.
        int selectedPosition = config.isInteractiveAnimation() ? config.getSelectedPosition() : config.getLastSelectedPosition();
        int selectingPosition = config.isInteractiveAnimation() ? config.getSelectingPosition() : config.getSelectedPosition();
        // Positions are converted to coordinates through CoordinateUtils, so the animator works in
        // coordinates rather than indices.
        int selectedCoordinate = CoordinateUtils.getCoordinate(config, selectedPosition);
        int nextCoordinate = CoordinateUtils.getCoordinate(config, selectingPosition);

        long duration = config.getAnimationDuration();

        IndicatorAnimator animator = animatorFactory
                .slide()
                .with(selectedCoordinate, nextCoordinate)
                .duration(duration);

        if (isInteractive) {
            animator.progress(progress);
        } else {
            animator.start();
        }

        this.animator = animator;
    }

    public final void animateWorm() {
        int selectedPosition = config.isInteractiveAnimation() ? config.getSelectedPosition() : config.getLastSelectedPosition();
        int selectingPosition = config.isInteractiveAnimation() ? config.getSelectingPosition() : config.getSelectedPosition();
        int selectedCoordinate = CoordinateUtils.getCoordinate(config, selectedPosition);
        int nextCoordinate = CoordinateUtils.getCoordinate(config, selectingPosition);
        // True when moving toward a higher index: 1 to 3 gives true, 3 to 1 false, and equal
        // positions also give false.
        boolean isRightSide = selectingPosition > selectedPosition;

        int radius = config.getRadius();
        long duration = config.getAnimationDuration();

        IndicatorAnimator animator = animatorFactory
                .worm()
                .with(selectedCoordinate, nextCoordinate, radius, isRightSide)
                .duration(duration);

        if (isInteractive) {
            animator.progress(progress);
        } else {
            animator.start();
        }

        this.animator = animator;
    }

    public final void animateThinWorm() {
        int selectedPosition = config.isInteractiveAnimation() ? config.getSelectedPosition() : config.getLastSelectedPosition();
        int selectingPosition = config.isInteractiveAnimation() ? config.getSelectingPosition() : config.getSelectedPosition();
        int selectedCoordinate = CoordinateUtils.getCoordinate(config, selectedPosition);
        int nextCoordinate = CoordinateUtils.getCoordinate(config, selectingPosition);
        boolean isRightSide = selectingPosition > selectedPosition;

        int radius = config.getRadius();
        long duration = config.getAnimationDuration();

        IndicatorAnimator animator = animatorFactory
                .thinWorm()
                .with(selectedCoordinate, nextCoordinate, radius, isRightSide)
                .duration(duration);

        if (isInteractive) {
            animator.progress(progress);
        } else {
            animator.start();
        }
        this.animator = animator;
    }

    public final void animateDrop() {
        int selectedPosition = config.isInteractiveAnimation() ? config.getSelectedPosition() : config.getLastSelectedPosition();
        int selectingPosition = config.isInteractiveAnimation() ? config.getSelectingPosition() : config.getSelectedPosition();
        int selectedCoordinate = CoordinateUtils.getCoordinate(config, selectedPosition);
        int nextCoordinate = CoordinateUtils.getCoordinate(config, selectingPosition);

        int paddingTop = config.getPaddingTop();
        int paddingLeft = config.getPaddingLeft();
        // Uses top padding for a horizontal indicator and left padding otherwise.
        int padding = (config.getOrientation() == Orientation.HORIZONTAL)
                ? paddingTop : paddingLeft;

        int radius = config.getRadius();
        // Example: radius 6 and padding 4 give a low height of 10, and the high value passed to
        // with is 6 * 3 + 4 = 22.
        int heightLow = radius + padding;
        long duration = config.getAnimationDuration();

        IndicatorAnimator animator = animatorFactory
                .drop()
                .duration(duration)
                .with(selectedCoordinate, nextCoordinate, radius * 3 + padding, heightLow, radius);

        if (isInteractive) {
            animator.progress(progress);
        } else {
            animator.start();
        }

        this.animator = animator;
    }

    public final void animateSwap() {
        // Swap picks positions the same way as slide and passes only the two coordinates.
        int selectedPosition = config.isInteractiveAnimation() ? config.getSelectedPosition() : config.getLastSelectedPosition();
        int selectingPosition = config.isInteractiveAnimation() ? config.getSelectingPosition() : config.getSelectedPosition();

        int selectedCoordinate = CoordinateUtils.getCoordinate(config, selectedPosition);
        int nextCoordinate = CoordinateUtils.getCoordinate(config, selectingPosition);

        long duration = config.getAnimationDuration();
        IndicatorAnimator animator = animatorFactory
                .swap()
                .with(selectedCoordinate, nextCoordinate)
                .duration(duration);

        if (isInteractive) {
            animator.progress(progress);
        } else {
            animator.start();
        }
        this.animator = animator;
    }

}

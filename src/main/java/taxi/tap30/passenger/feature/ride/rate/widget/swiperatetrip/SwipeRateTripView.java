package taxi.tap30.passenger.feature.ride.rate.widget.swiperatetrip;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.di.ColorRes;
import resources.ViewIds;

import app.util2.KeyboardUtils;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.Locale;

import androidx.core.content.ContextCompat;

import taxi.tap30.passenger.feature.ride.rate.widget.swiperatetrip.SwipeRateTripController.SwipePosition;

/**
 * This class will handle initializing the components
 * of the swipe rate trip bar and also maintaining
 * the style and animation logic for
 * the rate bar.
 */
public class SwipeRateTripView extends View implements View.OnTouchListener {
    public SwipeEventListener eventListener;
    public Paint backgroundPaint;
    public Paint progressPaint;
    public ViewGroup container;
    public RateSelectionListener rateListener;
    /**
     * -1 means nothing has been drawn yet, so the first draw does not vibrate.
     */
    public int lastRate = -1;
    public SwipeRateTripController swipeController;
    public SwipeTouchHandler touchHandler;
    public String locale;
    public RectF progressRect;
    public ImageView swipeIcon;

    public Paint labelPaint;
    public Paint valuePaint;
    public Paint tickPaint;

    public SwipeRateTripView(Context context) {
        super(context);
        initialize();
    }

    /**
     * Update listener of the animation started on a tap on the rate bar.
     * On every frame it relayouts the swipe icon and interpolates
     * the progress bar width using the animation fraction.
     */
    private void onSwipeAnimationUpdate(float newProgressWidth, float lastProgressWidth, ValueAnimator valueAnimator) {
        swipeIcon.requestLayout();
        float fraction = valueAnimator.getAnimatedFraction();
        updateProgress(fraction, newProgressWidth, lastProgressWidth);
    }

    /**
     * Update listener of the animation started by showRate.
     * On every frame it relayouts the swipe icon and interpolates
     * the progress bar width using the animation fraction.
     */
    private void onRateAnimationUpdate(float newProgressWidth, float lastProgressWidth, ValueAnimator valueAnimator) {
        swipeIcon.requestLayout();
        float fraction = valueAnimator.getAnimatedFraction();
        updateProgress(fraction, newProgressWidth, lastProgressWidth);
    }

    /**
     * Will be called from the animation listener that will
     * be triggered on the swipe icon touch to
     * update the layout of the animated view.
     *
     * @param container The view that should be laid out again.
     * @param animation The animation instance.
     */
    public static void onIconAnimationUpdate(View container, ValueAnimator animation) {
        container.requestLayout();
    }

    /**
     * Getting the px equivalent of the passed
     * dp unit. The px size related to the number
     * of pixels in a specific area of a screen.
     *
     * @param size The dp size that needs to convert.
     * @return int The size in px unit.
     */
    public final int dpToPx(int size) {
        // Scales by the horizontal physical dpi over 160 and rounds, e.g. an xdpi of 320 turns 10
        // into 20 px.
        return Math.round(size * (getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * This method will draw the number of the rate that
     * the user has entered for the trip.
     */
    public final void drawCurrentRateLabel(int width, int rate, Canvas canvas) {
        float rateLabelX = xForRate(rate, width);
        float rateLabelY = (float) getHeight() / 2 - dpToPx(11);
        // Formats the number with the view's locale, so the digits match that locale.
        String label = String.format(new Locale(locale), "%d", rate);

        canvas.drawText(label, rateLabelX, rateLabelY, valuePaint);
    }

    /**
     * Will draw the progress bar ticks.
     *
     * @param canvas The canvas that ticks should be drawn on.
     */
    public final void drawTicks(Canvas canvas) {
        // Eleven ticks for rates 0 to 10, spaced a tenth of (width - 30dp) apart. After the extra
        // 8dp offset the first sits at 16dp and the last at getWidth() - 14dp.
        int width = (getWidth() - dpToPx(30));
        final int TICK_COUNT = 10;
        for (int i = 0; i <= TICK_COUNT; i++) {
            float x = (float) dpToPx(8) + ((float) width * i / TICK_COUNT);
            float y = (float) getHeight() / 2 - dpToPx(3);
            canvas.drawCircle(x + dpToPx(8), y + dpToPx(12), dpToPx(3), tickPaint);
        }
    }

    /**
     * Will draw the labels of the swipe scale like the number
     * 0 and 10 in both sides of the progress bar.
     */
    public final void drawScaleLabel(int width, int rate, Canvas canvas) {
        float labelX = xForRate(rate, width);
        float labelY = (float) getHeight() / 2 - dpToPx(12);

        String label = String.format(new Locale(locale), "%d", rate);
        canvas.drawText(label, labelX, labelY, labelPaint);
    }

    /**
     * Getting the rate that the view is currently
     * assigned for the trip.
     *
     * @return The rate of the trip.
     */
    public Integer getRate() {
        return swipeController.getRate();
    }

    /**
     * Will draw the labels of the swipe scale like the number
     * 0 and 10 in both sides of the progress bar.
     */
    public final void drawScale(Canvas canvas) {
        // Width is 36dp less than the view, unlike the 30dp used by drawTicks and showRate.
        int width = (getWidth() - dpToPx(36));
        int rate = swipeController.getRate();
        // Runs on every draw, so any redraw after a rate change vibrates once; lastRate blocks
        // repeats at the same rate.
        if (rate != lastRate && lastRate != -1) {
            KeyboardUtils.vibrate(getContext(), 10L);
        }
        lastRate = rate;
        // An end label is hidden when the current rate equals it, so the 0 or 10 is not drawn
        // twice at one spot.
        if (rate != 0) {
            drawScaleLabel(width, 0, canvas);
        }

        if (rate != 10) {
            drawScaleLabel(width, 10, canvas);
        }

        drawCurrentRateLabel(width, rate, canvas);
    }

    /**
     * Getting the x axis of the passed rate
     * numeric value.
     *
     * @param rate  The rate number.
     * @param width The width of the parent view.
     * @return The x axis of the rate number.
     */
    public final float xForRate(int rate, int width) {
        // Example: at a scale of 1 px per dp with width 300, rate 5 gives 12 + 150 = 162.
        return ((float) dpToPx(12)) + (((float) width * rate) / 10);
    }

    /**
     * Here will performs the initialization of the SwipeRate view bar.
     * Initializing the basic components and properties will
     * be performed here.
     */
    public final void initialize() {
        // Anything but exactly "en" becomes "fa". Only the language is compared, so a
        // region-qualified locale such as en_US counts as "en".
        locale = getResources().getConfiguration().locale.getLanguage();
        if (!locale.equals("en"))
            locale = "fa";
        backgroundPaint = new Paint();
        progressPaint = new Paint();
        tickPaint = new Paint();
        labelPaint = new Paint();
        valuePaint = new Paint();
        progressPaint.setColor(ContextCompat.getColor(getContext(), ColorRes.colorPrimary));
        backgroundPaint.setColor(getResources().getColor(ColorRes.rate_trip_view_background));
        labelPaint.setColor(getResources().getColor(ColorRes.grey));
        valuePaint.setColor(getResources().getColor(ColorRes.black));
        tickPaint.setColor(getResources().getColor(ColorRes.grey));
        valuePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        Typeface robotoBold = TypefaceUtils.load(getResources().getAssets(), "fonts/Dana-Bold.ttf");
        Typeface robotoThin = TypefaceUtils.load(getResources().getAssets(), "fonts/Dana-Medium.ttf");
        valuePaint.setTypeface(robotoBold);

        labelPaint.setTypeface(robotoThin);
        // Starts empty, so the first tap or showRate animates from a width of 0.
        progressRect = new RectF(0, 0, 0, 0);
        setOnTouchListener(this);
    }

    /**
     * Will called from onTouchListener when the user touch
     * on the view for setting the rate instead of
     * swiping the icon.
     *
     * @param event The happened touch event (which is MotionEvent.ACTION_DOWN,
     *              and . . .)
     */
    public final void onRateTouched(MotionEvent event) {

        // Only ACTION_DOWN sets the rate; later events of the same gesture are ignored here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            SwipePosition position = swipeController.onRateClicked(event);
            // Read before progressRect is replaced, so the animation knows its start width.
            float oldProgressWidth = progressRect.width();
            progressRect = swipeController.getProgressRect(position, getHeight());
            float newProgressWidth = progressRect.width();
            ImageView swipeIcon = this.swipeIcon;
            // Negative positions clamp to 0, so the icon never translates left of the bar start.
            float eventX = position.x > 0 ? position.x : 0;
            PropertyValuesHolder transX = PropertyValuesHolder.ofFloat("translationX", eventX);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(swipeIcon, transX)
                    .setDuration(400);
            // Each frame rebuilds progressRect in updateProgress, overriding the rect set just
            // above.
            animator.addUpdateListener(animation -> onSwipeAnimationUpdate(newProgressWidth, oldProgressWidth, animation));
            animator.start();
            float x = position.x > 0 ? position.x : 0;
            // The listener below fires at once, before the 400 ms animation ends.
            swipeController.setEventX(x);
            // Will triggering the rateListener listener and passing
            // the swiped rate.
            rateListener.onRateSelected(swipeController.getRate());
        }
    }

    /**
     * This method will update the progress of the
     * rate bar view by interpolating the progress width
     * with the fraction of the running animation.
     *
     * @param fraction      The animation fraction.
     * @param lastProgress  The progress width the animation ends with.
     * @param firstProgress The progress width the animation started from.
     */
    public final void updateProgress(float fraction, float lastProgress, float firstProgress) {
        // Frames before the end blend from firstProgress toward lastProgress plus 16dp. For
        // example, 0 toward 100 with 16dp = 16 px at fraction 0.5 gives 58.
        if (fraction != 1) {
            float w = lastProgress + dpToPx(16);
            lastProgress = firstProgress + ((float) w - firstProgress) * fraction;
        }
        // getHeight() / 2 is integer division, so for a height of 51 the top edge starts from 25.
        progressRect = new RectF(0, (float) (getHeight() / 2) - dpToPx(4), lastProgress, getHeight() - dpToPx(4));

        invalidate();
    }

    /**
     * Draws the background, the ticks, the labels and
     * the progress of the rate bar.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = swipeController.getBackgroundRect(getHeight(), getWidth());
        // Will draw the background of the bar
        canvas.drawRoundRect(rectF, dpToPx(12), dpToPx(12), backgroundPaint);
        // Order sets layering: ticks and labels over the background, progress drawn last on top.
        drawTicks(canvas);
        drawScale(canvas);
        canvas.drawRoundRect(progressRect, dpToPx(12), dpToPx(12), progressPaint);
    }

    /**
     * This interface will be trigger when the user
     * touch on the rate bar or swipes the icon and selects a rate
     * for the trip.
     */
    public interface RateSelectionListener {
        /**
         * This method will trigger when the user clicks
         * the rate bar or releases the swipe icon.
         *
         * @param rate The value of the rate bar that selected(0-10).
         */
        void onRateSelected(int rate);
    }

    /**
     * This interface will be trigger when the user touches
     * the swipe icon of the rating bar.
     */
    public interface SwipeEventListener {
        /**
         * This method will trigger from onSwipeTouch when the user swiping
         * the rate bar for the trip.
         *
         * @param event The triggered swipe event.
         */
        void swipeEventChanged(MotionEvent event);
    }

    /**
     * This will triggered on user touch listening and will
     * check the type of touch that the user interacted
     * with his screen and will perform the swipe
     * navigation.
     *
     * @param view  The clicked view.
     * @param event The triggered touch event.
     * @return true for the handled touch event.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Always returns true: consuming ACTION_DOWN is what makes Android deliver the later MOVE
        // and UP events here.
        boolean handled = true;
        if (view.getId() == ViewIds.swipeRateTripView)
            onRateTouched(event);
        else if (view.getId() == ViewIds.swipeRateTripViewSwipeableIcon)
            onSwipeTouch(event, view);
        return handled;
    }

    /**
     * The method will update the progress value when
     * the user swipes to change the rate value the
     * view and initialize the color of the
     * progress bar path.
     *
     * @param x the current rate swipe view x axis.
     */
    public final void setProgressWidth(float x) {
        // x of 0 or less collapses the progress to an empty rect. Otherwise its right edge sits
        // 16dp past the icon position.
        if (x > 0)
            progressRect = new RectF(0, (float) (getHeight() / 2) - dpToPx(4), x + dpToPx(16), getHeight() - dpToPx(4));
        else
            progressRect = new RectF(0, 0, 0, 0);
        invalidate();
    }

    /**
     * Sets the listener notified of the touch events
     * on the swipe icon.
     *
     * @param listener The listener
     */
    public void setEventListener(SwipeEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * This method will handle the touch events on the swipe icon:
     * dragging it on move and animating it on release.
     *
     * @param event The happened touch event (which is MotionEvent.
     *              ACTION_DOWN,
     *              and . . .)
     * @param view  The touched swipe icon.
     */
    public final void onSwipeTouch(MotionEvent event, View view) {
        // The listener sees every event, whether or not the switch below acts on it.
        if (eventListener != null) {
            eventListener.swipeEventChanged(event);
        }
        SwipePosition position;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The move is applied only when touchHandler accepts it.
                if (touchHandler.onActionMove(event)) {
                    position = swipeController.onActionMove(event);
                    // view is the touched icon, so both it and swipeIcon get the same position.
                    view.setX(position.x);
                    view.setY(position.y);
                    view.requestLayout();
                    swipeIcon.setX(position.x);
                    swipeIcon.setY(position.y);
                    swipeIcon.requestLayout();
                    setProgressWidth(position.x);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Moving the swipe icon to the
                // closest progress position.
                position = swipeController.onActionUp();
                // onActionUp returns the snapped position the icon animates to.
                PropertyValuesHolder transX = PropertyValuesHolder.ofFloat("translationX", position.x);
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, transX)
                        .setDuration(400);
                animator.addUpdateListener(animation -> onIconAnimationUpdate(view, animation));
                animator.start();
                // Will triggering the rateListener listener and passing
                // the rate related to the swipe icon position.
                rateListener.onRateSelected(swipeController.getRate());
                // The progress jumps to its final width at once while the icon is still animating.
                setProgressWidth(position.x);
                break;
            case MotionEvent.ACTION_DOWN:
                // Both helpers record the press so later MOVE events are measured from it.
                touchHandler.onActionDown(event);
                swipeController.onActionDown(event);
                break;
        }
    }

    /**
     * This method will assign container and the swipe icon views
     * for the rate bar and will initialize the swipeController
     * and touchHandler instances.
     *
     * @param container  The container of the rate bar.
     * @param icon       The swipe icon that should be animated.
     * @param selectionListener The callback of the rate selection listener that
     *                   will trigger on swipe or click.
     */
    public void setViews(ViewGroup container, ImageView icon, RateSelectionListener selectionListener) {
        // Must be called before the first draw or touch: onDraw, getRate and showRate all use
        // swipeController.
        this.swipeIcon = icon;
        this.container = container;
        touchHandler = new SwipeTouchHandler(container, icon, new SwipeTouchHandler.SwipeTouchTracker());
        swipeController = new SwipeRateTripController(this.container, this.swipeIcon, getContext());
        this.rateListener = selectionListener;
        // The icon shares this listener; onTouch tells the two views apart by id.
        swipeIcon.setOnTouchListener(this);
    }

    /**
     * The method will pass the rate value for the progress view
     * and displays the swipe icon on the progress bar
     * by passing the rate value as it parameters as a numeric value.
     *
     * @param rate The rate value for displaying the swipe icon.
     */
    public void showRate(int rate) {
        // Uses the same spacing as drawTicks. At 1 px per dp with getWidth() 330, rate 7 gives 8 +
        // 210 = 218. Call only after layout, since the width is read here.
        int width = (getWidth() - dpToPx(30));
        float x = (float) dpToPx(8) + ((float) width * rate / ((float) 10));
        SwipePosition position = new SwipePosition(x, 0);
        swipeController.setEventX(position.x);
        // Snaps the computed x through the controller like a released swipe. rateListener is not
        // notified.
        position = swipeController.onActionUp();
        float oldProgressWidth = progressRect.width();
        progressRect = swipeController.getProgressRect(position, getHeight());
        float newProgressWidth = progressRect.width();
        float eventX = position.x > 0 ? position.x : 0;
        PropertyValuesHolder transX = PropertyValuesHolder.ofFloat("translationX", eventX);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(swipeIcon, transX)
                .setDuration(400);
        animator.addUpdateListener(animation -> onRateAnimationUpdate(newProgressWidth, oldProgressWidth, animation));
        animator.start();
        // Stores the clamped snapped x so later getRate calls match the shown icon.
        float x2 = position.x > 0 ? position.x : 0;
        swipeController.setEventX(x2);
    }

    public SwipeRateTripView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize();
    }

    public SwipeRateTripView(Context context, AttributeSet attributesSet, int defStyleAttr) {
        super(context, attributesSet, defStyleAttr);
        initialize();
    }
}

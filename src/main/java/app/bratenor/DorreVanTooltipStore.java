/*
 * Keeps tooltip state in two preferences: an int counter that starts at 0 and a boolean flag that
 * starts true. Each read and write passes the matching delegatedProperties entry, index 0 for the
 * counter and index 1 for the flag. shouldShowDorreVanTooltip combines both values, shownDorreVan
 * raises the counter, and urgentClicked clears the flag.
 */
package app.bratenor;

import app.network.error.BooleanPreference;
import app.network.error.IntPreference;
import app.network.error.PrefsKtKt;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class DorreVanTooltipStore {

    // Delegated preference properties: [0] shown counter, [1] show flag
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(DorreVanTooltipStore.class, "dorreVanTooltipShownCounter",
            "getDorreVanTooltipShownCounter()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(DorreVanTooltipStore.class, "shouldShowDorreVanToolTip",
            "getShouldShowDorreVanToolTip()Z", 0))};

    private static final String SHOULD_SHOW_TOAST_KEY = "should_show_urgent_ride_tooltip";
    private static final String COUNTER_KEY = "urgent_ride_tooltip_counter";
    /**
     * The check uses <=, so the tooltip shows while the counter is 0, 1 or 2. After three
     * shownDorreVan calls the counter is 3 and the check fails.
     */
    private static final int TIMES_TO_SHOW = 2;

    public final IntPreference dorreVanTooltipCounterPref = PrefsKtKt.intPref(COUNTER_KEY, 0);
    public final BooleanPreference shouldShowTooltipPref = PrefsKtKt.booleanPref(SHOULD_SHOW_TOAST_KEY, true);

    public final void setShouldShowTooltipFlag(final boolean flag) {
        shouldShowTooltipPref.setValue(this, delegatedProperties[1], flag);
    }

    public final int getDorreVanTooltipCounter() {
        return dorreVanTooltipCounterPref.getValue(this, delegatedProperties[0]);
    }

    public final boolean getShouldShowTooltipFlag() {
        return shouldShowTooltipPref.getValue(this, delegatedProperties[1]);
    }

    public final boolean shouldShowDorreVanTooltip()
    {
        return getShouldShowTooltipFlag() && getDorreVanTooltipCounter() <= TIMES_TO_SHOW;
    }

    public final void shownDorreVan() {
        dorreVanTooltipCounterPref.setValue(this, delegatedProperties[0], getDorreVanTooltipCounter() + 1);
    }

    /**
     * Clearing the flag hides the tooltip whatever the counter holds; nothing in this class sets
     * the flag back to true.
     */
    public final void urgentClicked(){setShouldShowTooltipFlag(false);}
}

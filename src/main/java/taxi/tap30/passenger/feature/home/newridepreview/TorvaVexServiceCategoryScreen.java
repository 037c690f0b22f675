/*
 * Fragment that shows the service category layout and lazily obtains the shared TorvaVexViewModel
 * through SharedViewModelProvider.
 */
package taxi.tap30.passenger.feature.home.newridepreview;

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment;

import app.resources7.LayoutIds;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TorvaVexServiceCategoryScreen extends BaseFragment {
    public static final int $stable = 8;
    /**
     * Mode NONE does no locking, so it relies on first access from a single thread such as the
     * main thread; no qualifier or parameters are passed.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SharedViewModelProvider(this, null, null));

    @Override
    public int getLayoutId() {
        return LayoutIds.screen_ride_preview_service_category;
    }
}

/*
 * Fragment screen that only supplies its layout resource and asks the base fragment for a top
 * margin; its view-creation hook adds nothing beyond calling the base class.
 */
package taxi.tap30.passenger.feature.ride.tip

import android.os.Bundle
import android.view.View
import app.di.LayoutRes
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment

class FinishRideTipScreen : BaseFragment() {
    override val layoutId: Int = LayoutRes.screen_finishridetip
    override val applyTopMargin: Boolean = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
    }
}

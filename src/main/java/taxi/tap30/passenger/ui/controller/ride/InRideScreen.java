package taxi.tap30.passenger.ui.controller.ride;

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment;

/**
 *  Simple ride fragment
 */
abstract public class InRideScreen extends BaseFragment {
}

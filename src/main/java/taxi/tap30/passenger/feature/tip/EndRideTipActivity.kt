/*
 * Hosts the end-of-ride tip screen. The start method puts the ride id string into the intent under
 * EndRideTipRideIdKey, and onCreate passes the intent extras on as the fragment's arguments, where
 * EndRideTipScreen reads that key back.
 */
package taxi.tap30.passenger.feature.tip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import org.koin.android.ext.android.inject
import app.debug.drawer.DebugDrawer
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tapsi.passengers.R

class EndRideTipActivity : BaseActivity() {

    private val presenter: DebugDrawer by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_end_ride_tip)

        // The fragment is added only on a fresh launch, because after recreation the fragment
        // manager restores the existing one and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container_end_ride_tip, EndRideTipScreen::class.java, intent.extras)
                    .commit()
        }

        presenter.addToActivity(this)
    }

    companion object {

        /**
         * EndRideTipScreen reads its ride id under this key, and its non-null assertion throws if
         * the key is absent.
         */
        const val EndRideTipRideIdKey = "EndRideTipRideIdKey"

        fun start(activity: Activity, rideId: RideId) {
            val intent = Intent(activity, EndRideTipActivity::class.java)
            intent.putExtra(EndRideTipRideIdKey, rideId.id)
            activity.startActivity(intent)
        }
    }


}

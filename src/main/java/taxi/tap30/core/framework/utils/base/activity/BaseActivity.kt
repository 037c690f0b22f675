package taxi.tap30.core.framework.utils.base.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import app.viewmodel.BaseStatefulViewModel
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Base of the app's activities: the context goes through ViewPump (the fonts the application
 * configures), and view model states and live data are observed for the activity's lifecycle.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    fun <STATE> subscribe(stateViewModel: BaseStatefulViewModel<STATE>, stateChange: (STATE) -> Unit) {
        stateViewModel.observe(this, stateChange)
    }

    fun <T> subscribe(data: LiveData<T>, onNext: (T) -> Unit) {
        // Null values are skipped.
        data.observe(this) { it?.let { onNext(it) } }
    }
}

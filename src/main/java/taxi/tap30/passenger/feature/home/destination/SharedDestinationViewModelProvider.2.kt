package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.mylocation.MyLocationComponentViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class SharedDestinationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier,
    private val parameters: () -> Any?,
) : () -> ViewModel {

    /**
     * The lookup runs on every call. The class is always MyLocationComponentViewModel; only the
     * qualifier and parameters vary.
     */
    override operator fun invoke(): ViewModel = fragment.getSharedViewModel(
        qualifier,
        MyLocationComponentViewModel::class,
        parameters
    )

}

package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ride.safety.InRideDestinationViewModel
import app.mylocation.MyLocationComponentViewModel
import app.mylocation.MyLocationPresenter

/**
 * Always resolves InRideDestinationViewModel in the owner's store. A null qualifier selects the
 * unqualified definition.
 */
class ViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> ViewModel {

  override fun invoke(
  ): ViewModel = owner.getViewModel(
      qualifier,
      InRideDestinationViewModel::class,
      parameters
  )

  /**
   * The MyLocationPresenter held in the owner's store; repeated calls return the same instance
   * while the owner lives.
   */
  fun myLocationPresenter(): MyLocationPresenter = owner.getViewModel(
      qualifier,
      MyLocationPresenter::class,
      parameters
  )

  /**
   * MyLocationComponentViewModel scoped to this owner, so each owner gets its own instance.
   */
  fun myLocationComponentViewModel(): MyLocationComponentViewModel = owner.getViewModel(
      qualifier,
      MyLocationComponentViewModel::class,
      parameters
  )
}

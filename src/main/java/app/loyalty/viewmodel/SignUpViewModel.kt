/*
 * Submits a loyalty sign-up built from the chosen birth date and an agreement flag, then reloads
 * loyalty data. Progress is reported through signUpCompletable as Loading, then Success or Fail.
 * The birth date is held in selectedBirthDate and must be set before signUp runs.
 */
package app.loyalty.viewmodel

import androidx.lifecycle.MutableLiveData
import app.errors2.DefaultErrorParser
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.DefaultStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loyalty.LoyaltyRepository
import loyalty2.GetLoyalty
import navigation.SignUpRequest
import taxi.tap30.passenger.domain.entity.TimeEpoch

class SignUpViewModel(
    private val loyaltyRepository: LoyaltyRepository,
    private val getLoyalty: GetLoyalty,
    private val errorParser: DefaultErrorParser
) : DefaultStateViewModel() {

    var selectedBirthDate: MutableLiveData<TimeEpoch> = MutableLiveData()
    var signUpCompletable: MutableLiveData<Resource<Unit>> =
        MutableLiveData<Resource<Unit>>().apply { value = IdleState }

    fun clearBirthDay() {
        selectedBirthDate.value = null
    }

    fun signUp(simplexAgreement: Boolean) {
        signUpCompletable.value = Loading
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    loyaltyRepository.signUp(
                        SignUpRequest(
                            selectedBirthDate.value!!,
                            simplexAgreement
                        )
                    )
                    getLoyalty.coroutine(Unit)
                }
            }.fold({
                signUpCompletable.value = Success(Unit)
            }, {
                signUpCompletable.value = Fail(it, errorParser.parse(it))
                it.printStackTrace()
            })
        }
    }
}

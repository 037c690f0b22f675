/*
 * Reports whether the user still lacks SSN verification. The profile is fetched again only when
 * the saved profile says NOT_CHECKED, and true is returned only if the fetched profile is also
 * NOT_CHECKED.
 */
package feature.profile.ssn

import app.passenger.ride.UserRepository
import app.session.FetchProfileUseCase
import app.credit.ProfitCreditHistoryRepository
import taxi.tap30.passenger.domain.entity.SsnVerificationStatus

class SsnAuthorizationUseCase(
    private val getProfile: FetchProfileUseCase,
    private val userRepository: UserRepository
) : ProfitCreditHistoryRepository {
    override suspend fun unauthorized(): Boolean {
        return if (userRepository.loadSavedProfile().ssnVerificationStatus == SsnVerificationStatus.NOT_CHECKED) {
            getProfile.coroutine(Unit).ssnVerificationStatus == SsnVerificationStatus.NOT_CHECKED
        } else {
            false
        }
    }
}

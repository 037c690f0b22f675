package hintusecase

import kotlinx.coroutines.flow.Flow
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey

/** The Tara IPG education hint under a key, while the passenger may still activate the wallet. */
interface GetTaraIpgEducationHintUseCase {
    fun execute(hintKey: HintKey): Flow<Hint.FeatureEducationHint?>
}

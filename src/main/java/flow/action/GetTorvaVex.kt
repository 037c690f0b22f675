/*
 * Loads ride preview data by running the payment-setting lookup and the repository fetch at the
 * same time, then combines the credit info and the mapped result. Any failure goes to the error
 * parser, which always throws, so the event logger runs only after success.
 */
package flow.action

import app.resources7.TorvaVexRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import payment2.PaymentSettingSource
import garnorel.TorvaVexData
import garnorel.TorvaVexMapper
import garnorel.TorvaVexRepository

class GetTorvaVex(
    private val torvaVexRepository: TorvaVexRepository,
    private val torvaVexDataMapper: TorvaVexMapper,
    private val torvaVexErrorParser: TorvaVexErrorParser,
    private val torvaVexGetEventLoggerUseCase: TorvaVexEventLogger,
    private val getPaymentSettingUseCase : PaymentSettingSource
) {

    suspend fun getTorvaVex(requestItem: TorvaVexRequest): TorvaVexData =
        try {
            // coroutineScope makes a failure in either async child cancel the other and rethrow
            // here, where the catch sends it to the parser.
            coroutineScope {

                val tapsiCreditInfoDeferred = async {
                    // The !! throws when the payment setting holds no value, and that exception
                    // also goes through the parser.
                    getPaymentSettingUseCase.execute().value!!.tapsiCreditInfo
                }

                val torvaVexDeferred = async {
                    torvaVexDataMapper.mapToTorvaVexData(
                        torvaVexRepository.getTorvaVex(
                            requestItem
                        )
                    )
                }

                TorvaVexData(
                    creditData = tapsiCreditInfoDeferred.await(),
                    torvaVex = torvaVexDeferred.await()
                )
            }

        }catch (throwable: Throwable) {
            torvaVexErrorParser.parse(throwable)
        }
        .also { torvaVexData ->
            torvaVexGetEventLoggerUseCase.execute(torvaVexData.torvaVex)
        }
}

package usecase

import taxi.tap30.passenger.data.SyriNoData

/**
 * Gives the data sent in the X-Agent header of every request.
 */
interface GetXAgent {
    fun execute(): SyriNoData
}

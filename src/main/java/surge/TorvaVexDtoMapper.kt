/*
 * Turns stored DTOs into the app's surge notice and TorvaVexLormeTro values by copying fields one
 * to one; a missing probable price change stays null.
 */
package surge

import garnorel.TorvaVexLormeTro
import taxi.tap30.passenger.datastore.SurgePricingInfoDto
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexLormeTroDto

object TorvaVexDtoMapper {
    fun toSurgePricingInfo(dto: SurgePricingInfoDto): SurgePricingInfo =
        SurgePricingInfo(
            dto.title, dto.description, dto.infoLink, dto.isImportant,
            dto.probablePriceChange?.let { ProbablePriceChange(it.description, it.subscriptionTitle) }
        )

    /**
     * The arguments are positional, so their order must match TorvaVexLormeTro's constructor.
     */
    fun toTorvaVexLormeTro(dto: TorvaVexLormeTroDto): TorvaVexLormeTro =
        TorvaVexLormeTro(dto.isEnabled, dto.rewardId, dto.isApplied)
}

/*
 * Converts a RowDto to a ServiceGridRow. Each component goes through toSuperAppComponent, and the
 * row type maps one to one onto ServiceGridRowType.
 */
package app.superapp.dto

import app.superapp2.ServiceGridRow
import app.superapp2.ServiceGridRow.ServiceGridRowType

fun RowDto.toRow(): ServiceGridRow {
    return ServiceGridRow(
        superAppComponents = superAppComponentsDto.map { it.toSuperAppComponent() },
        type = when(this.typeDto) {
            RowDto.RowTypeDto.TwoLarge -> ServiceGridRowType.TwoLarge
            RowDto.RowTypeDto.TwoAverage -> ServiceGridRowType.TwoAverage
            RowDto.RowTypeDto.ThreeCombined -> ServiceGridRowType.ThreeCombined
            RowDto.RowTypeDto.ThreeAverage -> ServiceGridRowType.ThreeAverage
            RowDto.RowTypeDto.FourSmall -> ServiceGridRowType.FourSmall
        }
    )
}

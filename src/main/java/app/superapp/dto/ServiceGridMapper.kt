/*
 * Maps the grid DTO to ServiceGrid, converting each row with toRow and keeping the title.
 */
package app.superapp.dto

import app.superapp2.ServiceGrid

fun ServiceGridDto.toServiceGrid() = ServiceGrid(
    rows = this.rowsDto.map { it.toRow() },
    title = this.titleDto
)

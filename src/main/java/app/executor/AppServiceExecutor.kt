package app.executor

import taxi.tap30.passenger.domain.entity.AppServiceType
import xm.r0_2

interface AppServiceExecutor {
    /**
     * Overrides inherit this default; Kotlin forbids redeclaring it in implementations.
     */
    fun execute(refresh: Boolean = false): r0_2<AppServiceType>
}

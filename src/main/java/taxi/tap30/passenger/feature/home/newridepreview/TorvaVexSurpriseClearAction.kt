package taxi.tap30.passenger.feature.home.newridepreview

class TorvaVexSurpriseClearAction(private val screen: TorvaVexScreen) : Function0<Unit> {
    /**
     * Serves as the surprise nav graph's clear callback. Nulls the route it opens.
     */
    override fun invoke() {
        screen.lormeTroMessage.value = null
    }

}

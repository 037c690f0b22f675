package taxi.tap30.passenger.feature.home.newridepreview

class TorvaVexSettingBadgeAction(private val screen: TorvaVexScreen) : Function0<Unit> {
    /**
     * Passed as TorvaVexSetting's setting action. Taps open ride settings.
     */
    override fun invoke() {
        screen.onSettingOptionClicked()
    }

}

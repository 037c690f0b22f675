package taxi.tap30.passenger.feature.home.newridepreview

class TorvaVexSettingBadgeAction(private val screen: TorvaVexScreen) : Function0<Unit> {
    /**
     * Passed as TorvaVexSetting's badgeAction. Badge taps open ride settings.
     */
    override fun invoke() {
        screen.openRideSettings()
    }

}

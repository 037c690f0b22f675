package taxi.tap30.passenger.feature.home.newridepreview

class TorvaVexSettingRideAction(private val screen: TorvaVexScreen) : Function0<Unit> {
    /**
     * Passed as TorvaVexSetting's voucher action. Tapping it opens the voucher.
     */
    override fun invoke() {
        screen.onDiscountClicked()
    }

}

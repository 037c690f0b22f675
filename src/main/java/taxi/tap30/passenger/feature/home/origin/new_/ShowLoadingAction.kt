/*
 * Wraps the screen's showLoading call as a no-argument action to run later.
 */
package taxi.tap30.passenger.feature.home.origin.new_

/**
 * Show full screen loading.
 */
private class ShowLoadingAction(
    private val `screen`: OriginScreen,
) : ()->Unit{
    override fun invoke(): Unit =
        `screen`.`showLoading`(
        )
}

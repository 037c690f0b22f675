/*
 * Back callback that forwards to the screen's pressBackOnActivity.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

data class PressBackAction(private val screen: FavoriteListScreen) : () -> Unit {

    override fun invoke() {
        screen.pressBackOnActivity()
    }
}

package app.profit.screens

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// Declares a navigation argument as an integer.
object NavArgumentTypeSetup: Function1<NavArgumentBuilder, Unit> {
    /**
     * Values for this argument are parsed as Int.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }
}

/*
 * Supplies the splash list content as a shared object: two items whose content draws nothing.
 */
package app.credit2

import androidx.compose.foundation.lazy.LazyListScope

internal object SplashListLambda : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        listScope.items(count = 2) { index ->
            Unit
        }
    }
}

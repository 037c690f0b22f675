/*
 * Adapts a (Context, String) submit function into a (String) callback that submits using the
 * stored context and then leaves the current destination.
 */
package app.profit.screens

import android.content.Context
import androidx.navigation.NavHostController

class SubmitAndPopBack(
    private val submit: (Context, String) -> Unit,
    private val context: Context,
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(s: String) {
        // Submitting comes before popBackStack, so submit runs while this destination is still on
        // top of the stack.
        submit(context, s)
        navController.popBackStack()
    }
}

package app.profit.screens

import android.content.Context
import app.credit3.DebitCreditViewModel
import app.credit2.openUrl

class UrlOpenAction(
    private val viewModel: DebitCreditViewModel,
    private val context: Context
): Function1<String, Unit> {
    override fun invoke(p1: String) {
        // Notifies the view model before opening the URL in p1.
        viewModel.urlOpened()
        openUrl(context, p1)
    }
}

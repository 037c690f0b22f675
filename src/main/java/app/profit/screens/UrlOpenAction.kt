package app.profit.screens

import android.content.Context
import app.credit3.DebitCreditViewModel
import app.credit2.openUrl

class UrlOpenAction(
    private val viewModel: DebitCreditViewModel,
    private val context: Context
): Function1<String, Unit> {
    override fun invoke(url: String) {
        // Notifies the view model before opening the URL.
        viewModel.urlOpened()
        openUrl(context, url)
    }
}

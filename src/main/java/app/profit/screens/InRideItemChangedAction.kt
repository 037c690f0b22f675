package app.profit.screens

import app.credit3.DebitCreditViewModel

class InRideItemChangedAction(
    private val viewModel: DebitCreditViewModel
): Function1<Int, Unit> {
    override fun invoke(amount: Int) {
        // amount is forwarded unchanged as the selected predefined item.
        viewModel.inRidePredefinedItemChanged(amount)
    }
}

/*
 * State reducer that copies the profit state with a new education value and keeps the profit
 * status; passing null clears education.
 */
package app.profit.viewmodel

import taxi.tap30.passenger.datastore.Education

class SetEducationStateAction(
    private val education: Education?
) : (ProfitViewModel.State) -> ProfitViewModel.State {

    override fun invoke(state: ProfitViewModel.State): ProfitViewModel.State {
        return state.copy(
            education = education
        )
    }
}

/*
 * Wraps one adventure as the starting view state handed to the InitialStateViewModel base class.
 */
package adventure.ui

import app.fenbenix.InitialStateViewModel
import taxi.tap30.passenger.domain.entity.Adventure

class AdventureDetailsItem( adventure: Adventure) :
    InitialStateViewModel<AdventureDetailsItem.AdventureViewState>(AdventureViewState(adventure)) {

    data class AdventureViewState(val adventure: Adventure)

}

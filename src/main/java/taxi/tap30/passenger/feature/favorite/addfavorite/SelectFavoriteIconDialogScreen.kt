/*
 * Bottom sheet that lists favorite icons; picking one returns it as the result for
 * IconSelectedRequest and closes the sheet.
 */
package taxi.tap30.passenger.feature.favorite.addfavorite

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.favorite3.SmartLocationIconAdapter
import app.resources6.LayoutResources
import favorite2.DialogScreenChooseFavoriteIconBinding
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound

class SelectFavoriteIconDialogScreen :
    BaseBottomSheetDialogFragment(LayoutResources.dialog_screen_choose_favorite_icon) {
    private val viewBinding by viewBound(DialogScreenChooseFavoriteIconBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.chooseFavoriteIconList.adapter = SmartLocationIconAdapter {
            // The result is set before popping so the caller can read it once it is visible again.
            setResult(AddFavoriteBottomSheetDialogScreen.Request.IconSelectedRequest, it)
            findNavController().popBackStack()
        }
    }
}

package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import taxi.tapsi.passengers.R

/** The voucher screen's action: the global one that opens the code-entry dialog. */
class VoucherScreenDirections private constructor() {
    companion object {
        fun actionGlobalVoucherDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_global_voucher_dialog)
    }
}

/*
 * Holds a composable ColumnScope lambda that previews BNPLErrorBottomSheet with a fixed error
 * message and empty close and share handlers.
 */
package app.bnpl3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object BNPLErrorBottomSheetPreviewLambdas {
  @JvmField
  val `lambda-1`: @Composable ColumnScope.() -> Unit = {
    BNPLErrorBottomSheet(
      modifier =  Modifier,
      bnplPayInFullError =
          "برای غیر فعالسازی پرداخت اعتباری، ابتدا باید بدهی خود را تسویه کنید. سپس از همین طریق می توانید پرداخت اعتباری را غیر فعال کنید.",
      onClose =  { },
      onShareAction =  { }
    )
  }
}

/*
 * Supplies a sample SelectorRow that fills the width, with a car icon, the chevron end slot and
 * LabelsColumnContent as its body. Its ColumnScope receiver means it can only be invoked inside a
 * Column.
 */
package app.selector

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icons.car
import app.theme.IconsRegularSet
import androidx.compose.foundation.layout.ColumnScope

@Suppress("RemoveExplicitTypeArguments", "VariableNaming")
public val SelectorRowPreview: @Composable (ColumnScope.() -> Unit) = {
  SelectorRow(
    modifier = Modifier.fillMaxWidth(),
    icon = IconsRegularSet.INSTANCE.car,
    endSlot = ContentSlot.ChevronButton,
    content = LabelsColumnContent
  )
}

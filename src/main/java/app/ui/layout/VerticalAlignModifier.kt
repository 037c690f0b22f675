/*
 * Sets the cross-axis alignment in row/column parent data to the given vertical alignment.
 */
package app.ui.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

class VerticalAlignModifier(
    val vertical: Alignment.Vertical,
    inspectorInfo: InspectorInfo.() -> kotlin.Unit,
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {
    /**
     * An incoming RowColumnParentData is changed in place and returned, so fields set by earlier
     * modifiers are kept. Null or any other type is replaced by a new instance.
     */
    override fun Density.modifyParentData(parentData: Any?): RowColumnParentData {
        val parentData = (parentData as? RowColumnParentData ?: RowColumnParentData())
        parentData.crossAxisAlignment = CrossAxisAlignment.vertical(vertical)
        return parentData
    }

    /**
     * Only the vertical alignment counts for equality and hash; inspector info is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? VerticalAlignModifier ?: return false

        return vertical == otherModifier.vertical
    }

    override fun hashCode(): Int = vertical.hashCode()

    override fun toString(): String = "VerticalAlignModifier(vertical=$vertical)"
}

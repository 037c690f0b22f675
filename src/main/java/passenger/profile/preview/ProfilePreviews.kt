/*
 * Holds composable lambdas for previewing profile UI pieces: one renders DisabledProfileComponent
 * with a fixed successful profile, the other draws either a verified label or a forward arrow
 * depending on a boolean. The second has an AnimatedContentScope receiver, so it is meant as the
 * content lambda of an animated transition keyed on the verification flag.
 */
package passenger.profile.preview

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources5.DrawableIds
import app.resources5.StringResourceIds
import app.state.Success
import app.ui.theme.success
import app.ui.theme.successLight
import androidx.compose.foundation.layout.ColumnScope
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.SsnVerificationStatus

object ProfilePreviews {
    /**
     * Wraps a profile built from empty strings, three fixed flags and NOT_CHECKED status in
     * Success, and passes a no-op callback as the second argument.
     */
    internal val disabledProfilePreview: @Composable ColumnScope.() -> Unit = {
        DisabledProfileComponent(
            Success(
                Profile(
                    "",
                    "",
                    "",
                    "",
                    "",
                    true,
                    true,
                    false,
                    SsnVerificationStatus.NOT_CHECKED
                )
            ),
            { }
        )
    }
    internal val verifiedStatusContent: @Composable (AnimatedContentScope.(isVerified: Boolean) -> Unit) =
        { isVerified ->

            if (isVerified) {
                // True shows the verified text on a rounded success-light background with
                // horizontal padding.
                Text(
                    modifier = Modifier
                        .background(MaterialTheme.colors.successLight, MaterialTheme.shapes.medium)
                        .padding(horizontal = 8.dp),
                    text = stringResource(StringResourceIds.verified),
                    color = MaterialTheme.colors.success,
                    style = MaterialTheme.typography.body1
                )
            } else {
                // False shows a forward arrow tinted with the primary color instead.
                Icon(
                    painter = painterResource(id = DrawableIds.ic_arrow_forward_small),
                    contentDescription = stringResource(id = StringResourceIds.title_option_wheelchair),
                    tint = MaterialTheme.colors.primary
                )
            }
        }
}

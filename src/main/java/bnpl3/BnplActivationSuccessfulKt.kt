/*
 * Builds the Compose screen shown once a buy-now-pay-later activation has succeeded. It shows a
 * success mark and message, the credit balance and due date taken from registrationCreditInfo, a
 * tappable provider row built from providerInfo, and a bottom button. The caller supplies all
 * data, and the screen only reads it. Taps go back through onTaraServicesPressed and
 * onActivatePressed, and a back press finishes the hosting activity. A preview renders it with a
 * sample Success balance.
 */
package bnpl3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bnpl.R
import app.compose.LocalActivity
import app.compose.UrlImage
import app.compose.appendReplacedString
import app.passenger.ui2.PrimaryButton
import app.state.Resource
import app.state.Success
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.backgroundSecondary
import app.ui.theme.buttonBorder
import app.ui.theme.jumboTitle
import app.ui.theme.mediumTitle
import app.ui.theme.separator
import app.ui.theme.subTitle
import app.ui.theme.subtitleLarge
import app.ui.theme.textInputPlaceholder
import app.util2.toJalaliDayMonthYearExpression
import app.util2.toLocaleDigits
import taxi.tap30.passenger.domain.entity.ProviderInfo
import wallet.RegistrationCreditInfo

/**
 * Reads registrationCreditInfo.data, which may be null when the Resource holds no data. Each field
 * falls back separately: a missing balance becomes an empty replacement in the amount text, and a
 * missing dueDate drops the date value while keeping its label. A null providerInfo leaves the
 * provider row's text and icon URL empty and sends a null link on tap.
 */
@Composable
fun BNPLActivationSuccessful(
    modifier: Modifier = Modifier,
    providerInfo: ProviderInfo? = null,
    registrationCreditInfo: Resource<RegistrationCreditInfo?>,
    onActivatePressed: () -> Unit,
    iconLoader: @Composable ((iconId: String, contentDescription: String?) -> Unit),
    onTaraServicesPressed: ((String?) -> Unit)
) {
    // The activity lookup is nullable. When no activity is available, the BackHandler still
    // consumes the back press but nothing happens.
    val activity = LocalActivity.current
    BackHandler {
        activity?.finish()
    }
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This weighted spacer and the one before the button share the leftover height equally.
        // The button sits at the bottom and the content block is centred in the space above it.
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_successful_tonal),
            contentDescription = stringResource(R.string.activation_successful),
            modifier = Modifier.size(48.dp)
        )
        Space(16.dp)
        Text(
            text = stringResource(R.string.activation_successful),
            style = MaterialTheme.typography.jumboTitle.copy(color = MaterialTheme.colors.buttonBorder)
        )
        Space(10.dp)
        Text(
            text = stringResource(R.string.successful_description),
            style = MaterialTheme.typography.subtitleLarge
        )
        // A 1dp-high spacer with a background acts as a rule. Padding comes before the size
        // modifiers, so the line is inset 16dp on each side and sits 22dp below the description.
        Spacer(
            modifier = Modifier
                .padding(start = 16.dp, top = 22.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colors.separator)
        )
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.your_credit),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 32.dp),
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.textInputPlaceholder
            )
            // Takes all free width in the row, pushing the amount against the end padding while
            // the label stays at the start.
            Spacer(Modifier.weight(1f))
            Text(
                text = buildAnnotatedString {
                    // Fills the amount string with the balance in locale digits with thousands
                    // grouping. For example, the preview's 10000000 is shown with its thousands
                    // grouped. With no data or no balance, an empty string is used as the
                    // replacement.
                    appendReplacedString(
                        text = stringResource(R.string.amount),
                        replacementString = registrationCreditInfo.data?.balance?.toLocaleDigits(
                            groupThousands = true
                        ) ?: "",
                        spanStyle = SpanStyle(
                            color = MaterialTheme.colors.buttonBorder,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 32.dp),
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.mediumTitle
            )
        }
        Divider(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.separator
        )
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.due_date),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 32.dp),
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.textInputPlaceholder
            )
            Spacer(Modifier.weight(1f))
            // The value Text is composed only when both data and dueDate are non-null. Otherwise
            // the row shows just the due-date label.
            registrationCreditInfo.data?.dueDate?.let {
                Text(
                    text = toJalaliDayMonthYearExpression(
                        timestamp = it,
                        context = LocalContext.current
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 32.dp),
                    color = MaterialTheme.colors.buttonBorder,
                    style = MaterialTheme.typography.mediumTitle
                )
            }
        }
        Space(16.dp)
        // An 8dp band in backgroundSecondary separates the credit summary from the provider row.
        Divider(
            color = MaterialTheme.colors.backgroundSecondary,
            thickness = 8.dp
        )
        // The whole row is the tap target. It passes providerInfo?.registrationLink, which is null
        // when providerInfo or its link is absent, so the callback must accept null.
        Row(
            modifier = Modifier.clickable {
                onTaraServicesPressed(providerInfo?.registrationLink)
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Falls back to an empty string when providerInfo is null or has no icon URL.
            UrlImage(
                url = providerInfo?.registrationIconUrl ?: "",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp),
                null
            )
            Text(
                text = providerInfo?.registrationText ?: "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(16.dp),
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.mediumTitle
            )
            Spacer(Modifier.weight(1f))
            // Reuses registrationText as the chevron's content description, so it is null whenever
            // providerInfo is null.
            Icon(
                painter = painterResource(R.drawable.ic_24_ic_chevron_right_24),
                contentDescription = providerInfo?.registrationText,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(24.dp),
                tint = MaterialTheme.colors.subTitle
            )

        }
        // Full-width 1dp rule under the provider row. Unlike the upper rule, it has no side inset.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colors.separator)
        )
        Spacer(Modifier.weight(1f))
        // Forwards onActivatePressed unchanged. This screen does not close or navigate on its own
        // when the button is tapped.
        PrimaryButton(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            onClick = onActivatePressed
        ) {
            Text(text = stringResource(R.string.start_using))
        }
    }
}

/**
 * Supplies only a Success balance and no-op callbacks. providerInfo keeps its null default, so the
 * provider row renders with empty text.
 */
@Preview
@Composable
fun BNPLActivationSuccessfulPreview() {
    PassengerPreview {
        BNPLActivationSuccessful(
            registrationCreditInfo = Success(RegistrationCreditInfo(balance = 10000000)),
            onActivatePressed = {},
            iconLoader = { _: String, _: String? -> },
            onTaraServicesPressed = {}
        )
    }
}

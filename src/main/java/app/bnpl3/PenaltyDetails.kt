/*
 * Renders a fixed-height panel that explains one penalty: a header with a close button and centred
 * title, the penalty's policy text, a scrolling list of its records, and a footer row with the
 * total amount. PenaltyDetails reads everything from a single Penalty and reports back only
 * through onDismiss, which the close button triggers. Each record is drawn with LabelValueRow,
 * which puts a gray label at the start and the amount at the end. The preview supplies sample data
 * with six records to show the list inside the bounded height.
 */
package app.bnpl3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bnpl.R
import app.compose.appendReplacedString
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.buttonBorder
import app.ui.theme.gray
import app.ui.theme.jumboTitle
import app.ui.theme.mediumTitle
import app.ui.theme.separator
import app.util2.toLocaleDigits
import taxi.tap30.passenger.domain.entity.Penalty
import taxi.tap30.passenger.domain.entity.PenaltyRecord

@Composable
fun PenaltyDetails(
    modifier: Modifier = Modifier,
    penalty: Penalty?,
    onDismiss: () -> Unit
) {
    // A null penalty draws nothing at all, not even the header or close button; returning early
    // also lets the rest of the body read penalty fields without null checks.
    if (penalty == null) return

    // The fixed 340 dp height gives the weighted list below a finite space to share with the
    // header, policy text and footer.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(340.dp)
    ) {

        // A Box lets the close button and title overlap, so the title is centred across the full
        // width rather than in the space left beside the button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
            ) {
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_close
                    ),
                    tint = MaterialTheme.colors.buttonBorder,
                    contentDescription = "Close"
                )
            }
            Text(
                text = stringResource(R.string.penalty_detail),
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .align(Alignment.Center),
                style = MaterialTheme.typography.jumboTitle,
                color = MaterialTheme.colors.buttonBorder,
                textAlign = TextAlign.Center,
            )
        }

        // Padding is applied before height, so the background fills only the 1 dp line and the 24
        // dp bottom padding shows as blank space beneath it, 25 dp in total.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp)
                .height(1.dp)
                .background(MaterialTheme.colors.separator)
        )

        Text(
            text = penalty.policyText,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.h2,
            color = MaterialTheme.colors.buttonBorder,
        )

        Space(28.dp)

        // weight(1f, fill = false) lets the list take at most the height left after its fixed
        // siblings but shrink to its content when short, so the footer total stays on screen and
        // extra records scroll instead of pushing it out.
        LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
            items(penalty.records) { record ->
                LabelValueRow(
                    label = record.title,
                    value =
                    stringResource(
                        R.string.tomans,
                        record.amount.toLocaleDigits(true)
                    )
                )
                // The gap follows every record including the last, so 24 dp plus the separator's
                // 12 dp top padding sits between the final row and the line.
                Space(24.dp)
            }
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 12.dp, bottom = 16.dp
                )
                .height(1.dp)
                .background(MaterialTheme.colors.separator)
        )

        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.recharge_amount),
                style = MaterialTheme.typography.mediumTitle,
            )

            // The weighted spacer absorbs all free width, pushing the amount to the row's end.
            Spacer(Modifier.weight(1f))
            Text(
                text = buildAnnotatedString {
                    // The amount shown is penalty.amount, not a sum of the records; in the preview
                    // the records add up to 140000 while 20000 is displayed. The span style with
                    // bold 18 sp text is passed along with the tomans template and the formatted
                    // amount.
                    appendReplacedString(
                        stringResource(R.string.tomans),
                        penalty.amount.toLocaleDigits(true),
                        SpanStyle(
                            color = MaterialTheme.colors.buttonBorder,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                },
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.h2,
            )
        }

        Space(32.dp)

    }
}

@Preview
@Composable
fun PenaltyDetailsPreview() {
    PassengerPreview {
        // Six records, with the first three repeated, give the preview several rows within the 340
        // dp column, and the empty onDismiss makes the close button do nothing here.
        PenaltyDetails(
            penalty = Penalty(
                amount = 20000,
                policyText =
                "صورت حساب شما بابت رانندگی های ذیل محاسبه شده است",
                records = listOf(
                    PenaltyRecord(
                        title = "رانندگی به شماره 1",
                        amount = 60000
                    ),
                    PenaltyRecord(
                        title = "رانندگی به شماره 2",
                        amount = 5000
                    ),
                    PenaltyRecord(
                        title = "جریمه 20 درصدی کل مسافرت ها",
                        amount = 5000
                    ),
                    PenaltyRecord(
                        title = "رانندگی به شماره 1",
                        amount = 60000
                    ),
                    PenaltyRecord(
                        title = "رانندگی به شماره 2",
                        amount = 5000
                    ),
                    PenaltyRecord(
                        title = "جریمه 20 درصدی کل مسافرت ها",
                        amount = 5000
                    ),
                )
            ),
            onDismiss = {

            }
        )
    }
}

/**
 * Lays out one record as a horizontal pair, using the same h2 style for both texts but gray for
 * the label and the button-border colour for the value.
 */
@Composable
fun LabelValueRow(label: String, value: String) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.h2.copy(
                color = MaterialTheme.colors.gray
            )
        )
        // Like the footer row, the weighted spacer pushes the value to the end so values line up
        // along that edge regardless of label length.
        Spacer(Modifier.weight(1f))
        Text(
            text = value,
            style = MaterialTheme.typography.h2.copy(
                color = MaterialTheme.colors.buttonBorder
            )
        )
    }
}

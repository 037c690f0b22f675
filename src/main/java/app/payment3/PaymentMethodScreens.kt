/*
 * Renders the payment method selection screen in Compose. ChoosePaymentMethod puts a header with a
 * back button over a scrollable list that appears only once paymentData is a Success. The list
 * holds an optional promotion card, the payment method rows, an optional "more methods" entry and
 * a tip and top-up row. BottomSection is drawn over the bottom of the same Box and picks a detail
 * panel, a change button or a paid-status bar from a PaymentCheck and Boolean pair. Apart from
 * scroll position, all state arrives as parameters, and every user action leaves through a
 * callback.
 */
package app.payment3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.payment.MorePaymentMethods
import app.payment.PaymentCheck
import app.payment.PaymentData
import app.payment.WalletBalanceStatus
import app.ride.R
import app.compose.topStatusBarPadding
import app.ui.theme.PassengerPreview
import app.ui.theme.backgroundSecondary
import app.ui.theme.buttonBorder
import app.ui.theme.contentPaddings
import app.ui.theme.h1Bold
import app.ui.theme.inverse
import app.ui.theme.mediumTitle
import app.ui.theme.pageContentHorizontalPadding
import app.ui.theme.separator
import app.ui.theme.successStatus
import app.ui.space.Space
import app.passenger.ui2.PrimaryButton
import app.util2.toLocaleDigits
import app.state.Resource
import app.state.Success
import app.state.Loading
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey
import taxi.tap30.passenger.domain.entity.PurchaseMethod

/**
 * Picks the bottom panel from check. A null check shows nothing, InSufficient shows PaymentDetail,
 * Sufficient shows SufficientStatus, and any other PaymentCheck subtype shows nothing. In the
 * InSufficient branch, onChangePressed is handed to PaymentDetail as its onPayClicked.
 */
@Composable
fun BottomSection(
    check: Pair<PaymentCheck, Boolean>?,
    changePaymentStatus: Resource<PurchaseMethod>,
    tipPayStatus: Resource<Unit>,
    modifier: Modifier = Modifier,
    onChangePressed: (PurchaseMethod) -> Unit,
    onTipClicked: () -> Unit,
) {
    // A null pair means no bottom panel at all, so the list above it is left fully uncovered.
    if (check != null) {
        // isSuffix is only read in the Sufficient branch, where it chooses between the change
        // button (true) and the paid-status bar (false).
        val (paymentCheck, isSuffix) = check
        when (paymentCheck) {
            is PaymentCheck.InSufficient -> {
                PaymentDetail(
                    paymentDetail = paymentCheck,
                    tipPayStatus = tipPayStatus,
                    changePaymentStatus = changePaymentStatus,
                    modifier = modifier,
                    onTipClicked = onTipClicked,
                    onPayClicked = onChangePressed,
                )
            }

            is PaymentCheck.Sufficient -> {
                // Only this branch adds contentPaddings to the modifier; PaymentDetail receives
                // the caller's modifier unchanged.
                SufficientStatus(
                    status = paymentCheck,
                    changePaymentStatus = changePaymentStatus,
                    modifier = modifier.contentPaddings(),
                    onChangePressed = onChangePressed,
                    isSuffix = isSuffix
                )
            }

            else -> Unit
        }
    }
}

/**
 * The caller's modifier is applied to the inner Column, not to the Box. The Box always fills the
 * screen with the theme background, whatever modifier is passed.
 */
@Composable
fun ChoosePaymentMethod(
    paymentData: Resource<PaymentData>,
    changePaymentCheck: Pair<PaymentCheck, Boolean>?,
    purchaseMethod: PurchaseMethod?,
    isTipEnabled: Boolean,
    changePaymentStatus: Resource<PurchaseMethod>,
    tipPayStatus: Resource<Unit>,
    promotionHint: Hint.PaymentMethodPromotionHint?,
    tipAmount: Int,
    tipPrice: Int,
    moreMethodsData: MorePaymentMethods,
    modifier: Modifier = Modifier,
    onTopUpClicked: () -> Unit,
    onTipClicked: () -> Unit,
    onSelect: (PurchaseMethod) -> Unit,
    onChangePressed: (PurchaseMethod) -> Unit,
    onBNPLSettingPressed: () -> Unit,
    onPromotionClicked: (HintKey) -> Unit,
    onDirectDebitSettingPressed: (Boolean) -> Unit,
    onMoreItemsClicked: () -> Unit,
    onBackPressed: () -> Unit
) {
    // The scroll state is remembered here, outside the Success branch. It therefore stays in
    // composition while paymentData is briefly not a Success, so the scrolled Column can pick up
    // the same state when it returns.
    val scrollState = rememberScrollState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
    ) {
        Column(
            modifier = modifier.align(alignment = Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header is drawn for every paymentData state, so the back button works during
            // loading or failure too.
            TabView(onBackPressed = onBackPressed)
            (paymentData as? Success<PaymentData>)?.data?.let {
                Column(
                    modifier = Modifier.verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // PromotionView hides itself when promotionHint is null, so it can be called
                    // unconditionally.
                    PromotionView(
                        promotionHint = promotionHint,
                        onActivatePressed = onPromotionClicked,
                    )
                    PaymentItemList(
                        paymentData = it,
                        purchaseMethod = purchaseMethod,
                        onBNPLSettingPressed = onBNPLSettingPressed,
                        onDirectDebitSettingPressed = onDirectDebitSettingPressed,
                        onSelect = onSelect
                    )
                    MorePaymentMethodsView(
                        moreMethodsData = moreMethodsData,
                        onMoreItemsClicked = onMoreItemsClicked
                    )
                    TipAndTopUpSection(
                        isTipEnabled = isTipEnabled,
                        tipAmount = tipAmount,
                        tipPrice = tipPrice,
                        tipPayStatus = tipPayStatus,
                        onTopUpClicked = onTopUpClicked,
                        onTipClicked = onTipClicked
                    )
                    Divider(
                        modifier = Modifier.pageContentHorizontalPadding(),
                        color = MaterialTheme.colors.separator,
                        thickness = 1.dp
                    )
                    // This 150 dp tail lets the last rows scroll up past the BottomSection, which
                    // is drawn over the bottom of the Box.
                    Space(150.dp)
                }
            }
        }

        // Declared after the Column, so it is drawn on top of the list. It gets a fresh Modifier
        // anchored to BottomCenter at full width, not the caller's modifier.
        BottomSection(
            check = changePaymentCheck,
            changePaymentStatus = changePaymentStatus,
            tipPayStatus = tipPayStatus,
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .fillMaxWidth(),
            onChangePressed = onChangePressed,
            onTipClicked = onTipClicked
        )
    }
}

/**
 * Draws nothing unless shouldShow is true. Otherwise it draws a 1 dp separator above a single
 * OtherPaymentItem that forwards clicks to onMoreItemsClicked.
 */
@Composable
fun MorePaymentMethodsView(moreMethodsData: MorePaymentMethods, onMoreItemsClicked: () -> Unit) {
    if (moreMethodsData.shouldShow) {
        Column(
            modifier = Modifier.pageContentHorizontalPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider(
                color = MaterialTheme.colors.separator,
                thickness = 1.dp,
            )
            OtherPaymentItem(onClicked = onMoreItemsClicked)
        }
    }
}

@Composable
fun PaymentChangeButton(
    status: PaymentCheck.Sufficient,
    changePaymentStatus: Resource<PurchaseMethod>,
    modifier: Modifier,
    onChangePressed: (PurchaseMethod) -> Unit,
) {
    // This when has no else branch, so every PurchaseMethod value must be mapped here for the code
    // to compile. IPG, TapsiWallet and DirectDebit share the change_to_tapsi_wallet label, while
    // TaraIPG has its own.
    val labelRes = when (status.purchaseMethod) {
        PurchaseMethod.Cash -> R.string.change_to_cash
        PurchaseMethod.BNPL -> R.string.change_to_bnpl
        PurchaseMethod.IPG -> R.string.change_to_tapsi_wallet
        PurchaseMethod.TapsiWallet -> R.string.change_to_tapsi_wallet
        PurchaseMethod.DirectDebit -> R.string.change_to_tapsi_wallet
        PurchaseMethod.TaraIPG -> R.string.change_to_tara_wallet
    }
    // Resolved during composition, so the label follows the current locale and configuration.
    val label = stringResource(labelRes)
    // Loading is a change request in progress: the button is disabled until it ends.
    PrimaryButton(
        onClick = { onChangePressed(status.purchaseMethod) },
        modifier = modifier.fillMaxWidth(),
        enabled = changePaymentStatus !is Loading
    ) {
        // The click passes status.purchaseMethod, the method named in the check, not the method
        // currently selected in the list.
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1Bold.copy(color = MaterialTheme.colors.inverse)
        )
    }
}

@Composable
fun PaymentStatusBar(status: PaymentCheck.Sufficient, modifier: Modifier) {
    // Only Cash puts the amount into its text, formatting status.price with toLocaleDigits(true)
    // as a format argument of cash_paid. BNPL has its own text, and IPG, TapsiWallet, DirectDebit
    // and TaraIPG all show tapsi_wallet_paid.
    val label = when (status.purchaseMethod) {
        PurchaseMethod.Cash -> stringResource(R.string.cash_paid, status.price.toLocaleDigits(true))
        PurchaseMethod.BNPL -> stringResource(R.string.bnpl_paid)
        PurchaseMethod.IPG -> stringResource(R.string.tapsi_wallet_paid)
        PurchaseMethod.TapsiWallet -> stringResource(R.string.tapsi_wallet_paid)
        PurchaseMethod.DirectDebit -> stringResource(R.string.tapsi_wallet_paid)
        PurchaseMethod.TaraIPG -> stringResource(R.string.tapsi_wallet_paid)
    }
    // The background with its medium shape is applied before padding, so the 12 dp inset lies
    // inside the coloured area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.successStatus, shape = MaterialTheme.shapes.medium)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The check icon has a null contentDescription, so accessibility services skip it and read
        // only the label text.
        Image(
            painter = painterResource(R.drawable.ic_check_circle_fill),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        Text(
            text = label,
            modifier = Modifier
                .padding(start = 16.dp),
            style = MaterialTheme.typography.mediumTitle,
        )
    }
}

@Composable
fun PromotionView(
    promotionHint: Hint.PaymentMethodPromotionHint?,
    onActivatePressed: (HintKey) -> Unit,
) {
    // Visibility is animated on whether a hint exists. The let inside is still needed because the
    // content lambda reads the nullable parameter directly.
    AnimatedVisibility(visible = promotionHint != null, modifier = Modifier.pageContentHorizontalPadding()) {
        promotionHint?.let { hint ->
            when (hint.key) {
                // BNPL and DirectDebit promotions share one card layout and report their own key
                // on click. weight(0.4f) on the image only works because BNPLPromotion calls
                // imageContent inside a row scope.
                Hint.BNPLPromotionKey, Hint.DirectDebitPromotionKey -> {
                    BNPLPromotion(
                        title = hint.promotionData.title,
                        text = hint.promotionData.text,
                        theme = hint.promotionData.theme,
                        imageContent = {
                            GlideImage(
                                imageModel = { hint.promotionData.imageUrl },
                                modifier = Modifier
                                    .height(136.dp)
                                    .weight(0.4f),
                                imageOptions = ImageOptions(
                                    alignment = Alignment.CenterEnd,
                                    contentScale = ContentScale.Fit
                                )
                            )
                        },
                        onClick = {
                            onActivatePressed(hint.key)
                        }
                    )
                    // The 16 dp gap sits inside each branch, so it only appears under a card that
                    // was actually drawn.
                    Space(16.dp)
                }

                Hint.TaraIpgPromotionKey -> {
                    // The Tara card reads the theme string as its background colour, uses a fixed
                    // 80 dp image and reuses the title as the image's content description.
                    TaraIpgPromotion(
                        title = hint.promotionData.title,
                        backgroundColorString = hint.promotionData.theme,
                        imageContent = {
                            GlideImage(
                                imageModel = { hint.promotionData.imageUrl },
                                modifier = Modifier
                                    .size(80.dp),
                                imageOptions = ImageOptions(
                                    alignment = Alignment.CenterEnd,
                                    contentDescription = hint.promotionData.title,
                                    contentScale = ContentScale.Fit
                                )
                            )
                        },
                        onActivate = {
                            onActivatePressed(hint.key)
                        }
                    )
                    Space(16.dp)
                }
            }
        }
    }
}

/**
 * Switches on isSuffix only. True draws the change button, tied to changePaymentStatus and
 * onChangePressed, and false draws the paid-status bar. Both receive the same modifier.
 */
@Composable
fun SufficientStatus(
    status: PaymentCheck.Sufficient,
    changePaymentStatus: Resource<PurchaseMethod>,
    isSuffix: Boolean,
    modifier: Modifier = Modifier,
    onChangePressed: (PurchaseMethod) -> Unit,
) {
    if (isSuffix) {
        PaymentChangeButton(
            status = status,
            changePaymentStatus = changePaymentStatus,
            modifier = modifier,
            onChangePressed = onChangePressed,
        )
    } else
        PaymentStatusBar(status = status, modifier = modifier)
}

@Composable
fun TabView(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The status bar height is added first, so the back row starts below the system status
        // bar.
        Space(topStatusBarPadding())
        // The background covers only the row, not the status bar space above it.
        Row(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBackPressed) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right_enabled),
                    contentDescription = null
                )
            }
            Text(
                text = stringResource(R.string.payment_method),
                style = MaterialTheme.typography.h1,
                color = MaterialTheme.colors.buttonBorder,
            )
        }
    }
}

/**
 * Shows the header inside the preview theme, with a back callback that does nothing.
 */
@Preview
@Composable
fun TabViewPreview() {
    PassengerPreview {
        TabView(onBackPressed = {})
    }
}

@Composable
fun TipAndTopUpSection(
    isTipEnabled: Boolean,
    tipAmount: Int,
    tipPrice: Int,
    tipPayStatus: Resource<Unit>,
    onTopUpClicked: () -> Unit,
    onTipClicked: () -> Unit
) {
    // The whole section, top-up included, is hidden while isTipEnabled is false.
    AnimatedVisibility(visible = isTipEnabled) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An 8 dp divider in backgroundSecondary acts as a thick band between the method list
            // and the buttons.
            Divider(
                color = MaterialTheme.colors.backgroundSecondary,
                thickness = 8.dp
            )
            // The two buttons take equal halves of the width through weight(1f). A 60 dp tall, 1
            // dp wide divider separates them. For example, tipPrice 0 with tipAmount 5000 shows a
            // badge only on the tip side.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Top-up shows tipPrice, with its badge, only when tipPrice is above zero. Unlike
                // the tip button, it is not given a resource state.
                ExtraPayView(iconRes = R.drawable.top_up,
                    titleRes = R.string.more_charge,
                    count = tipPrice,
                    showBadge = tipPrice > 0,
                    modifier = Modifier.weight(1f),
                    onClicked = { onTopUpClicked() })
                Divider(
                    modifier = Modifier.height(60.dp).width(1.dp),
                    color = MaterialTheme.colors.separator
                )
                // The tip button shows tipAmount, with its badge, only when tipAmount is above
                // zero, and reflects tipPayStatus.
                ExtraPayView(
                    resource = tipPayStatus,
                    iconRes = R.drawable.tip,
                    titleRes = R.string.give_tip,
                    count = tipAmount,
                    showBadge = tipAmount > 0,
                    modifier = Modifier.weight(1f),
                    onClicked = { onTipClicked() }
                )
            }
        }
    }
}

/**
 * Lays out the rows in a fixed order: BNPL, wallet, the grouped item, then cash. A row is marked
 * selected only when purchaseMethod equals its method, so a null purchaseMethod selects none.
 */
@Composable
private fun PaymentItemList(
    paymentData: PaymentData,
    purchaseMethod: PurchaseMethod?,
    modifier: Modifier = Modifier,
    onBNPLSettingPressed: () -> Unit,
    onDirectDebitSettingPressed: (Boolean) -> Unit,
    onSelect: (PurchaseMethod) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The BNPL error text depends on status. InSufficient picks the insufficiency description,
        // and any other status, Available included, picks the debt description. Whether that text
        // is shown is left to PaymentItemView.
        val errorResource = if (paymentData.bnplItem.status is WalletBalanceStatus.InSufficient) {
            R.string.bnpl_insufficiency_error_description
        } else {
            R.string.bnpl_debt_error_description
        }
        // BNPL is the only item whose errors are highlighted and the only one here given a settings callback.
        PaymentItemView(
            paymentData.bnplItem,
            purchaseMethod == PurchaseMethod.BNPL,
            R.drawable.bnpl,
            R.string.bnpl_title,
            R.string.bnpl_balance,
            errorResource,
            highlightError = true,
            modifier = Modifier.padding(top = 16.dp),
            onPayDebt = onBNPLSettingPressed,
            onSelect = onSelect
        )
        // The separator under BNPL appears only when its status is Available.
        if (paymentData.bnplItem.status is WalletBalanceStatus.Available) {
            Divider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colors.separator, thickness = 1.dp)
        }
        // The wallet row gets no error text and no highlight, so it uses PaymentItemView's
        // defaults for those.
        PaymentItemView(
            paymentData.tapsiWallet,
            purchaseMethod == PurchaseMethod.TapsiWallet,
            R.drawable.tapsi_wallet,
            R.string.tapsi_wallet,
            R.string.payment_balance,
            onSelect = onSelect
        )
        // The wallet info is passed again here, together with IPG, direct debit and Tara IPG. This
        // grouped item is the only one given the direct debit settings callback.
        PaymentMultipleItem(
            ipgMethodInfo = paymentData.ipgMethod,
            directDebitMethodInfo = paymentData.directDebit,
            tapsiWalletMethodInfo = paymentData.tapsiWallet,
            taraIpgInfo = paymentData.taraIpg,
            method = purchaseMethod,
            onDirectDebitSettingPressed = onDirectDebitSettingPressed,
            onSelect = onSelect
        )
        // The separator before cash needs both conditions. Cash must be Available, and direct
        // debit must be Available or Pending. For example, Available cash with any other direct
        // debit status gets no separator.
        if (paymentData.cashItem.status is WalletBalanceStatus.Available &&
            (paymentData.directDebit.status is WalletBalanceStatus.Available || paymentData.directDebit.status is WalletBalanceStatus.Pending)
        ) {
            Divider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colors.separator, thickness = 1.dp)
        }
        // Cash comes last and, like the wallet row, gets no error text or highlight.
        PaymentItemView(
            paymentData.cashItem,
            purchaseMethod == PurchaseMethod.Cash,
            R.drawable.cash,
            R.string.cash_pay,
            onSelect = onSelect
        )
    }
}

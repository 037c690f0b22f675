/*
 * Renders the order list screen: a Scaffold with a credit top bar and a side drawer, a lazy list
 * of order cards, and either an empty-state view or a floating new-order button. OrderListScreen
 * takes the orders from a PaginationLoadable and the user and credit data from
 * TopBarAndMenuViewModel. Navigation and paging requests go out through its callback parameters.
 * Drawer opening and closing pass through two remembered request flags: child callbacks set them,
 * and LaunchedEffect blocks consume them. When the list reaches its end, onLoadMore is called, and
 * placeholder cards are appended while a page is loading.
 */
package app.orders.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.credit.ui.OrderListTopBar
import app.credit.ui.TopBarAndMenuViewModel
import app.ui.space.Space
import app.pack.backgroundSecondary
import app.ui.theme.buttonText
import app.ui.theme.inputBody
import app.pack.subtitle2
import app.pack.toastBackground
import app.pack.transparentBlack
import app.order.Order as OrderItem
import app.order.ui.GeneralOrderStatusInfoCard
import app.order.ui.getGeneralOrderStatus
import app.dravevik.OrderListDrawerMenu
import app.orders.R
import app.plate.model.StatusInfo
import app.ui.getToEndOffset
import app.snackbar.showErrors
import app.ui.state
import app.state.isLoading
import app.update.PaginationLoadable
import app.update.Stabler
import com.skydoves.landscapist.glide.GlideImage
import org.koin.androidx.compose.getViewModel

/**
 * Loads an image with Glide into the given modifier's bounds. While loading it shows the blank
 * OrderShimmer card, and on failure it shows the ic_user drawable. The top bar and the drawer both
 * use it as their profile-picture slot.
 */
@Composable
fun LoadProfilePicture(modifier: Modifier = Modifier,) {
    GlideImage(
        imageModel = { "" },
        modifier = modifier,
        loading = { OrderShimmer() },
        failure = { Image(painter = painterResource(R.drawable.ic_user) , contentDescription = null) }
    )
}

/**
 * One order card. A tap anywhere on the card body and a tap on the details chip both call the same
 * onOrderClicked.
 */
@Composable
fun Order(
    modifier: Modifier = Modifier,
    receiverName: String,
    address: String,
    statusInfo: StatusInfo,
    onOrderClicked: () -> Unit,
) {
    // The padding comes before fillMaxWidth, so it acts as a 16dp outer margin around each card.
    // Two neighbouring cards therefore sit 32dp apart.
    Card(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.background,
        elevation = 4.dp
    ) {


        // The clickable is placed before the inner padding, so the whole card area responds to
        // taps, including the 16dp inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onOrderClicked() }
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = receiverName,
                    color = MaterialTheme.colors.secondary,
                    style = MaterialTheme.typography.h3
                )

                // The weighted spacer takes all remaining width, which pushes the details chip to
                // the row's end whatever the length of the receiver name.
                Spacer(modifier = Modifier.weight(1f))

                // This chip has its own clickable on top of the card's. The clip is applied before
                // the clickable so the press ripple stays inside the 8dp rounded shape.
                Row(
                    modifier = Modifier
                        .background(
                            Color.Transparent,
                            RoundedCornerShape(8.dp)
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { onOrderClicked() }
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text =stringResource(id = R.string.details),
                        color = MaterialTheme.colors.toastBackground,
                        style = MaterialTheme.typography.subtitle1
                    )

                    Image(painter = painterResource(R.drawable.ic_arrow_blue), contentDescription = null)
                }


            }

            Space(24.dp)

            Row (
                verticalAlignment = Alignment.Top
            ) {


                Text(
                    text = address,
                    color = MaterialTheme.colors.secondaryVariant,
                    style = MaterialTheme.typography.h3
                )
            }

            Space(24.dp)

            Row (
                verticalAlignment = Alignment.Top
            ) {
                // The raw status is mapped through getGeneralOrderStatus before display, and no
                // subtitle is passed.
                GeneralOrderStatusInfoCard(
                    title = statusInfo.title,
                    subtitle = null,
                    status = getGeneralOrderStatus(statusInfo.status)
                )
            }


        }
    }
}

/**
 * Stateless about navigation: every button hands its action to a callback. The only local state is
 * the drawer requests and the list scroll position.
 */
@Composable
fun OrderListScreen(
    modifier: Modifier = Modifier,
    orders: PaginationLoadable<out List<OrderItem>>,
    onOrderDetailsClicked:(OrderItem)->Unit,
    onNewOrderClicked: ()->Unit,
    onLoadMore: ()->Unit,
    onOpenCreditPageClicked: ()->Unit,
    onSupportClicked: ()->Unit,
    onProfileClicked: ()->Unit
) {
    // Null data is treated as an empty list. If nothing is loading at that point, the empty-state
    // view is shown.
    val orderList = orders.data ?: emptyList()
    val scaffoldState = rememberScaffoldState()
    var isOpenRequested by remember { mutableStateOf(false) }

    // Each request flag is consumed once by its effect and then reset.
    LaunchedEffect(isOpenRequested) {
        if (isOpenRequested) scaffoldState.drawerState.open()

        // Resetting the flag relaunches this effect with a false key. That pass does nothing
        // except write false again.
        isOpenRequested = false
    }

    var isCloseRequested by remember { mutableStateOf(false) }

    LaunchedEffect(isCloseRequested) {
        if (isCloseRequested) scaffoldState.drawerState.close()

        isCloseRequested = false
    }

    val topBarAndMenuViewModel = getViewModel<TopBarAndMenuViewModel>()

    // The credit is read from the view model state during this composition. The drawer content
    // below reads the user fields from the same state on its own.
    val dataModelCredit = topBarAndMenuViewModel.state().value.credit

    // In the drawer, the credit-page and profile actions first request a close and then call their
    // callback. The support action calls its callback without closing the drawer. The drawer's
    // full name joins the first and last name with a space, so if both are null it is a single
    // space.
    Scaffold(
        topBar = {
            OrderListTopBar(
                credit = Stabler(dataModelCredit),
                profilePicture = { LoadProfilePicture(it) },
                onProfilePictureClicked = { isOpenRequested = true },
                onIncreaseCreditClicked = {onOpenCreditPageClicked() }
            )

        },
        scaffoldState = scaffoldState,
        drawerContent = {
            val firstName = topBarAndMenuViewModel.state().value.user?.profile?.firstName
            val lastName = topBarAndMenuViewModel.state().value.user?.profile?.lastName
            val userName = "${firstName.orEmpty()} ${lastName.orEmpty()}"

            OrderListDrawerMenu(
                showProfile = { LoadProfilePicture(it) },
                name = userName,
                phone = topBarAndMenuViewModel.state().value.user?.profile?.phoneNumber.orEmpty(),
                credit = Stabler(dataModelCredit),
                onOpenCreditPageClicked = {
                    isCloseRequested = true
                    onOpenCreditPageClicked()
                },
                onSupportClicked = onSupportClicked,
                onProfileClicked = {
                    isCloseRequested = true
                    onProfileClicked()
                },
                shouldCloseDrawer = {
                    isCloseRequested = true
                },
                drawerState = scaffoldState.drawerState
            )
        },
        drawerShape = RectangleShape,
        drawerElevation = 2.dp,
        drawerBackgroundColor = MaterialTheme.colors.background,
        drawerScrimColor = MaterialTheme.colors.transparentBlack
    ) { paddingValues ->
        Box(
            modifier = modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // This column holds the list. The Box draws the empty-state view and the new-order
            // button over it.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxSize()
                    .background(MaterialTheme.colors.backgroundSecondary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                orders.showErrors {  }

                val listState = rememberLazyListState()
                // Derived from the list state and the loaded item count, and used below as a
                // yes/no "near the end" signal.
                val toEndOffset = listState.getToEndOffset(orderList.size)

                // Keyed on the signal, so onLoadMore runs only when the signal changes to true.
                // Staying true does not repeat the call; the signal must go false and then true
                // again to request another page.
                LaunchedEffect(toEndOffset) {
                    if (toEndOffset) {
                        onLoadMore()
                    }
                }


                LazyColumn(
                    state = listState,
                ) {
                    items(orderList) { order ->
                        Order(
                            receiverName = order.receiver.fullName,
                            address = order.receiver.location.description,
                            statusInfo = order.statusInfo,
                            onOrderClicked = { onOrderDetailsClicked(order) }
                        )
                    }

                    // Two blank placeholder cards follow the loaded items while a page loads. On
                    // the first load, when the list is empty, they are the only items shown.
                    if (orders.isLoading) {
                        items(2) {
                            OrderShimmer()
                        }
                    }

                    // Trailing space lets the last card scroll up from under the bottom-aligned
                    // new-order button.
                    item {
                        Spacer(modifier = Modifier.height(80.dp))
                    }
                }


            }

            // The empty state appears only once loading has finished. An empty list that is still
            // loading shows just the placeholders.
            if (orderList.isEmpty() && !orders.isLoading) {
                ShowEmptyOrder(onNewOrderClicked = onNewOrderClicked)
            }

            // Together with the condition above, at most one new-order button is shown at a time.
            // The empty state has its own button, so this floating one appears only when there are
            // orders.
            if (orderList.isNotEmpty()) {
                SetNewOrderButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(16.dp),
                    onNewOrderClicked = onNewOrderClicked
                )
            }
        }


    }
}

/**
 * A card with the same margin, shape and background as an order card but no content. It serves as
 * the loading placeholder in the list and in the profile image.
 */
@Composable
fun OrderShimmer(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.background
    ) {

    }
}

@Composable
fun SetNewOrderButton(
    modifier: Modifier = Modifier,
    onNewOrderClicked: () -> Unit
) {
    // The button has a fixed 160x56dp size, so every caller gets the same button regardless of the
    // modifier's own size.
    Button(
        modifier = modifier.size(width = 160.dp, height = 56.dp),
        onClick = onNewOrderClicked,
        shape = RoundedCornerShape(32.dp),
        contentPadding = PaddingValues(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.set_order),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.buttonText
        )
    }
}

/**
 * Fills the Box and centres its content both ways, covering the list area when there are no
 * orders.
 */
@Composable
fun ShowEmptyOrder(onNewOrderClicked: ()->Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image's content description reuses the same string as the text below it.
        Image(
            painter = painterResource(id = R.drawable.ic_illus_empity ),
            contentDescription = stringResource(id = R.string.your_orders_are_empty)
        )

        Space(8.dp)

        Text(
            text = stringResource(id = R.string.your_orders_are_empty),
            color = MaterialTheme.colors.subtitle2,
            style = MaterialTheme.typography.inputBody
        )

        Space(24.dp)

        Text(
            text = stringResource(id = R.string.start_from_here),
            color = MaterialTheme.colors.subtitle2,
            style = MaterialTheme.typography.inputBody
        )

        Icon(
            painter = painterResource(R.drawable.ic_arrow_down_grey),
            contentDescription = stringResource(id = R.string.start_from_here),
            tint = MaterialTheme.colors.subtitle2
        )

        // No modifier is passed here, so this button keeps the default fixed size. It appears
        // under the downward arrow icon.
        SetNewOrderButton(
            onNewOrderClicked = onNewOrderClicked
        )


    }
}

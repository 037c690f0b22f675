/*
 * Renders an order's detail screen in Compose from an Async order state. A loaded order is laid
 * out in a Scaffold with a receiver top bar, a status card, an optional driver card and a details
 * card; the in-flight state shows a centered spinner, and every other state draws nothing. Call
 * and SMS actions go to the current Activity through extension functions, while back, map and
 * cancel actions go to the lambdas the caller passes in. Nothing here holds state:
 * cancelOrderStatus is passed unchanged down to the details card.
 */
package app.order.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.plate.model.Coordinate
import app.time.Timestamp
import app.extensions.phoneCall
import app.extensions.sendSMSText
import app.extensions.toJalaliDateExpression
import app.extensions.toJalaliTimeExpression
import app.order.OrderDetails
import app.ui.common.Circle
import app.update.Async
import app.update.InFlight
import app.update.Failed
import app.update.Loaded
import app.update.Uninitialized
import app.ui.theme.getBackgroundSecondary
import app.ui.theme.getErrorBackground
import app.ui.LocalActivity
import app.ui.UrlImage

@Composable
fun OrderDetailScreen(
    modifier: Modifier = Modifier,
    order: Async<OrderDetails>,
    onCancelOrderRequest: () -> Unit,
    cancelOrderStatus: Async<Unit>,
    onPositionOnMapClicked: (source: Coordinate, destination: Coordinate) -> Unit,
    onBackClicked: () -> Unit
) {
    // Only Loaded and InFlight produce content; Failed, Uninitialized and any other Async subtype
    // caught by the else branch leave the screen empty.
    when (order) {
        is Loaded -> ShowLoadedOrder(
            modifier = modifier,
            order = order.data,
            cancelOrderStatus = cancelOrderStatus,
            onCancelOrderRequest = onCancelOrderRequest,
            onPositionOnMapClicked = onPositionOnMapClicked,
            onBackClicked = onBackClicked
        )
        is Failed -> Unit
        Uninitialized -> Unit
        // Progress indicator while the order is being fetched
        InFlight -> Box(
            modifier = modifier
                .background(MaterialTheme.colors.background)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The Box's TopStart alignment is overridden for this child by its own align modifier,
            // so the spinner sits in the middle of the full-size background.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
        else -> Unit
    }
}

/**
 * Fixed 56dp bar drawn as a rectangular Card with 4dp elevation: a back button and the receiver's
 * name on the left, and call and message buttons on the right.
 */
@Composable
fun OrderDetailsTopBar(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    receiverName: String,
    onCallRequested: () -> Unit,
    onMessageRequested: () -> Unit,
) {

    Card(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .height(56.dp),
        shape = RectangleShape,
        backgroundColor = MaterialTheme.colors.background,
        elevation = 4.dp
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            IconButton(onClick = { onBackClicked() }) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
            Text(
                text = receiverName,
                style = MaterialTheme.typography.h1
            )

            // Unweighted children are measured first and this weighted spacer takes whatever width
            // is left, which pushes the two action buttons to the end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // Zero content padding leaves the whole 40dp square for the icon, since the default
            // button padding would crowd it.
            Button(
                onClick = onCallRequested,
                modifier = Modifier.size(40.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.getBackgroundSecondary()
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Icon(Icons.Default.Call, contentDescription = null)
            }

            Space(8.dp)

            Button(
                onClick = onMessageRequested,
                modifier = Modifier.size(40.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.getBackgroundSecondary()
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Icon(Icons.Default.Email, contentDescription = null)
            }

            Space(8.dp)

        }
    }
}

/**
 * Lays out a loaded order and turns the order's data into the plain values and callbacks the cards
 * take.
 */
@Composable
fun ShowLoadedOrder(
    modifier: Modifier = Modifier,
    order: OrderDetails,
    cancelOrderStatus: Async<Unit>,
    onCancelOrderRequest: () -> Unit,
    onPositionOnMapClicked: (source: Coordinate, destination: Coordinate) -> Unit,
    onBackClicked: () -> Unit
) {

    // Nullable because a composition may not be hosted in an Activity; every call and SMS lambda
    // below checks it and does nothing when it is null.
    val context: Activity? = LocalActivity.current

    // The top bar's call and message actions use the receiver's phone number, while the driver
    // card further down uses the driver's own number.
    Scaffold(
        modifier = modifier,
        topBar = {
            OrderDetailsTopBar(
                receiverName = order.receiver.fullName,
                onCallRequested = {
                    if (context != null)
                        context.phoneCall(order.receiver.phoneNumber)
                },
                onMessageRequested = {
                    if (context != null)
                        context.sendSMSText(order.receiver.phoneNumber)
                },
                onBackClicked = onBackClicked
            )
        }
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
                .background(
                    MaterialTheme.colors.getBackgroundSecondary()
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Read once for this composition; it controls whether the map link is shown and
            // whether the driver card is drawn at all.
            val driver = order.driver

            val orderStatus = getGeneralOrderStatus(order.statusInfo.status)
            // The map link is shown only when a driver exists and has a location. The click
            // handler checks both again, so a click does nothing if either is null.
            OrderStatusCard(
                title = order.statusInfo.title,
                status = orderStatus,
                subtitle = null,
                footer = order.statusInfo.description,
                showMapLink = driver?.location != null,
                onPositionOnMapClicked = {
                    val driver = order.driver
                    if (driver != null) {
                        val driverLocation = driver.location
                        if (driverLocation != null) {
                            // The driver's current location is passed as the source and the
                            // order's pickup address coordinate as the destination.
                            onPositionOnMapClicked(
                                driverLocation,
                                order.address.coordinate
                            )
                        }
                    }
                }
            )

            if (driver != null) {
                // The call and message actions run only when the driver's profile has a phone
                // number and an Activity is available. The driver name is first and last name
                // joined by one space.
                DriverCard(
                    profilePlaceHolder = {
                        // Profile picture if available, otherwise a plain colored circle
                        if (driver.profile.pictureUrl.isNotBlank()) {
                            // FillBounds stretches the picture to the 48dp square without keeping
                            // its aspect ratio, and the circle clip then crops it round. A blank
                            // URL uses the colored Circle of the same size instead.
                            UrlImage(
                                url = driver.profile.pictureUrl,
                                contentScale = ContentScale.FillBounds,
                                modifier = Modifier
                                    .size(48.dp)
                                    .clip(CircleShape)
                            )
                        } else {
                            Circle(
                                color = MaterialTheme.colors.getErrorBackground(),
                                modifier = Modifier
                                    .size(48.dp)
                                    .clip(CircleShape)
                            )
                        }
                    },
                    onCallRequested = {
                        val phoneNumber = order.driver!!.profile.phoneNumber
                        if (phoneNumber != null && context != null)
                            context.phoneCall(phoneNumber)
                    },
                    onMessageRequested = {
                        val phoneNumber = order.driver!!.profile.phoneNumber
                        if (phoneNumber != null && context != null)
                            context.sendSMSText(phoneNumber)
                    },
                    plate = driver.vehicle.plate,
                    driverName = driver.profile.firstName + " " + driver.profile.lastName,
                    vehicleName = driver.vehicle.model,
                    vehicleColor = driver.vehicle.color,
                )
            }

            // Date and time both come from the same createdAt value wrapped in a Timestamp, and
            // each is formatted as a Jalali expression.
            val orderDate = toJalaliDateExpression(Timestamp(order.createdAt))
            val orderTime = toJalaliTimeExpression(Timestamp(order.createdAt))
            // Description, building number and apartment number are joined with no separator.
            // orEmpty turns a null apartment number into nothing, so a description "A" with
            // building "5" and no apartment gives "A5".
            val orderOrigin =
                order.address.description + order.address.buildingNumber + order.address.apartmentNumber.orEmpty()
            // Built the same way as the origin, but from the receiver's location, which gives the
            // drop-off address.
            val orderDestination =
                order.receiver.location.description + order.receiver.location.buildingNumber + order.receiver.location.apartmentNumber.orEmpty()
            // The price shown is the passenger's share only. The cancel action is offered only
            // when the order says it is cancellable, and its progress comes from
            // cancelOrderStatus, not from this screen.
            OrderDetailsCard(
                code = order.orderCode,
                date = orderDate,
                time = orderTime,
                originAddress = orderOrigin,
                destinationAddress = orderDestination,
                description = order.packageDetails.description,
                price = order.price.passengerShare,
                showCancel = order.cancellable,
                cancelOrderStatus = cancelOrderStatus,
                onCancelRequest = { onCancelOrderRequest() }
            )
        }
    }
}

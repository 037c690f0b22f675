/*
 * Chooses and animates one of four banner states at the top of a screen: nothing, a shimmer
 * placeholder, a loyalty-points banner, or an announcement from a loaded home-page item.
 * BannersComponent keeps the item, its image URL, the decoded bitmap and two flags in remembered
 * state. The loaded item fills the URL, a zero-size GlideImage decodes it into the bitmap, and
 * each change of bitmap, points, load result or empty flag rebuilds the banner state. Two effects
 * then move the state on: one hands over from loyalty to an announcement, the other turns a failed
 * load without points into the empty state.
 */
package banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import announcement2.AnnouncementImageBanner
import announcement2.AnnouncementTextBanner
import announcement2.LoyaltyBanner
import app.compose.slideDown
import app.compose.slideUp
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideImageState
import app.state.Fail
import app.state.Resource
import app.state.stable
import app.ui.theme.getLightGray
import app.pack.getSmallButton
import app.ui.theme.getSuccess
import app.ui.theme.tapsiShapes
import kotlinx.coroutines.delay
import unnamed.Shimmer
import taxi.tap30.passenger.datastore.AnnouncementTag
import taxi.tap30.passenger.datastore.AnnouncementTheme
import taxi.tap30.passenger.datastore.HomePageItem

@Composable
public fun BannersComponent(
  points: Int,
  homePageData: Resource<HomePageItem>,
  onAnnouncementClicked: (HomePageItem) -> Unit,
  onLoyaltyBannerClicked: () -> Unit,
): Unit {
  val itemState: MutableState<HomePageItem?> = remember() { mutableStateOf(null) }
  val imageUrlState: MutableState<String?> = remember() { mutableStateOf(null) }
  val showingState: MutableState<Boolean> = remember() { mutableStateOf(false) }
  homePageData.onLoad { item: HomePageItem? ->
    if (item != null) {
      writeItem(itemState, item)
      writeImageUrl(imageUrlState, getBannerImageUrl(item))
    }
  }

  val imageState: MutableState<ImageBitmap?> = remember() { mutableStateOf(null) }
  // Starts true so the loyalty banner can show first, and is set false only when an announcement
  // takes over; it is not a key of bannerState, so the new value is read the next time a key
  // changes.
  val flagState: MutableState<Boolean> = remember() { mutableStateOf(true) }
  // Every key change discards the saved value and recomputes it. Example: with points 120, an
  // image item and no bitmap yet, the result is Loyalty because points > 0 and the flag is set;
  // when the bitmap arrives it is still Loyalty, and the effect below switches it after 5000 ms.
  val bannerState: MutableState<BannerState> = rememberSaveable(
      homePageData,
      points,
      readImage(imageState),
      readShowing(showingState),
  ) {
    mutableStateOf(
      if (readShowing(showingState)) BannerState.Empty
      else if (!shouldShowBanner(readItem(itemState), points, readImage(imageState),
          readFlag(flagState))) BannerState.Loading
      else if (points > 0 && readFlag(flagState)) BannerState.Loyalty
      else BannerState.Announcement,
    )
  }

  // Restarts whenever the bitmap changes, including the first run with none. With no points it
  // resolves at once, so a TEXT item with points 0 goes straight to Announcement; a null from
  // resolveBannerState leaves the state unchanged.
  LaunchedEffect(readImage(imageState)) {
    // Give the loyalty banner some time on screen before switching to an announcement
    if (points > 0) {
      delay(5000)
    }

    val item: HomePageItem? = readItem(itemState)
    if (item != null) {
      val state: BannerState? = resolveBannerState(item, readImage(imageState))
      if (state != null) {
        writeFlag(flagState, false)
        writeBannerState(bannerState, state)
      }
    }
  }

  // Restarts when points or the load result change, cancelling a pending delay. Example: with
  // points 0 and Fail, the state starts as Loading since shouldShowBanner(null, 0, null, true) is
  // false; after 2000 ms showing becomes true, a key of bannerState, so it turns to Empty.
  LaunchedEffect(points, homePageData) {
    // Without points, a failed load falls back to the empty state after a short delay
    writeShowing(
        showingState,
        if (points == 0 && homePageData is Fail) {
          delay(2000)
          true
        } else {
          false
        },
    )
  }

  Box(contentAlignment = Alignment.TopStart) {
    val imageUrl: String? = readImageUrl(imageUrlState)
    if (imageUrl != null) {
      // Invisible image, only used to preload the banner bitmap
      if (readImage(imageState) == null) {
        // Requested only while no bitmap is stored, so the load stops once one is written; storing
        // it changes a key of bannerState and restarts the first effect.
        GlideImage(
            imageModel = { imageUrl },
            modifier = Modifier.size(0.dp),
            success = { successImage: GlideImageState.Success ->
              val imageBitmap: ImageBitmap? = successImage.imageBitmap
              if (imageBitmap != null) {
                writeImage(imageState, imageBitmap)
              }
            },
        )
      }
    }

    // The Empty state has no content, so nothing is drawn while it holds.
    AnimatedVisibility(
        visible = readBannerState(bannerState) == BannerState.Empty,
        enter = slideUp().plus(fadeIn()),
        exit = slideDown().plus(fadeOut()),
    ) {
    }

    AnimatedVisibility(
        visible = readBannerState(bannerState) == BannerState.Loading,
        enter = slideUp().plus(fadeIn()),
        exit = slideDown().plus(fadeOut()),
    ) {
      ShimmerPlaceholder()
    }

    AnimatedVisibility(
        visible = readBannerState(bannerState) == BannerState.Loyalty,
        enter = slideUp().plus(fadeIn()),
        exit = slideDown().plus(fadeOut()),
    ) {
      LoyaltyBanner(
          points,
          MaterialTheme.colors.background,
          { onLoyaltyBannerClicked() },
      )
    }

    AnimatedVisibility(
        visible = readBannerState(bannerState) == BannerState.Announcement,
        enter = slideUp().plus(fadeIn()),
        exit = slideDown().plus(fadeOut()),
    ) {
      val item: HomePageItem? = readItem(itemState)
      if (item != null) {
        val tag: AnnouncementTag = item.tag
        val imageBitmap: ImageBitmap? = readImage(imageState)
        val theme: AnnouncementTheme? = tag.theme

        // TEXT announcements draw even without a bitmap, passing a possibly null one through
        // stable(); other types draw only once the bitmap is loaded, and until then the slot stays
        // blank while the Announcement state holds.
        if (tag.type == "TEXT") {
          val title: String = tag.title ?: ""
          // Tint and background come from the tag theme's color strings parsed by
          // android.graphics.Color.parseColor, falling back to the theme background and success
          // colors when the theme or the string is absent.
          val tint: Color = theme?.tintColor?.let { str: String ->
            Color(android.graphics.Color.parseColor(str))
          } ?: MaterialTheme.colors.background
          val background: Color = tag.theme?.backgroundColor?.let { str: String ->
            Color(android.graphics.Color.parseColor(str))
          } ?: getSuccess(MaterialTheme.colors)
          AnnouncementTextBanner(
              imageBitmap.stable(),
              title,
              tint,
              background,
              0.0f,
              false,
              0,
              { onAnnouncementClicked(item) },
          )
        } else if (imageBitmap != null) {
          val background: Color = tag.theme?.backgroundColor?.let { str: String ->
            Color(android.graphics.Color.parseColor(str))
          } ?: getSuccess(MaterialTheme.colors)
          AnnouncementImageBanner(
              imageBitmap.stable(),
              background,
              false,
              { onAnnouncementClicked(item) },
          )
        }
      }
    }
  }
}

@Composable
fun ShimmerPlaceholder(): Unit {
  // Width matches the screen width in dp and height is fixed at 40 dp, so the placeholder spans
  // the banner row.
  val screenWidth: Dp = LocalConfiguration.current.screenWidthDp.dp
  Card(
      shape = getSmallButton(tapsiShapes),
      elevation = 15.dp,
  ) {
    Shimmer(
        screenWidth,
        40.dp,
        screenWidth.value,
        tapsiShapes.small,
        MaterialTheme.colors.background,
        getLightGray(MaterialTheme.colors),
    )
  }
}

/**
 * These read and write helpers only wrap MutableState.value; a read inside composition still
 * subscribes the caller to later writes.
 */
private fun readItem(state: MutableState<HomePageItem?>): HomePageItem? = state.value

private fun readImage(state: MutableState<ImageBitmap?>): ImageBitmap? = state.value

private fun writeImage(state: MutableState<ImageBitmap?>, image: ImageBitmap?) {
  state.value = image
}

private fun readFlag(state: MutableState<Boolean>): Boolean = state.value

private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
  state.value = value
}

private fun readBannerState(state: MutableState<BannerState>): BannerState = state.value

private fun writeBannerState(state: MutableState<BannerState>, value: BannerState) {
  state.value = value
}

private fun writeItem(state: MutableState<HomePageItem?>, item: HomePageItem?) {
  state.value = item
}

private fun readImageUrl(state: MutableState<String?>): String? = state.value

private fun writeImageUrl(state: MutableState<String?>, url: String?) {
  state.value = url
}

private fun readShowing(state: MutableState<Boolean>): Boolean = state.value

private fun writeShowing(state: MutableState<Boolean>, value: Boolean) {
  state.value = value
}

/**
 * Decides whether an item is ready to replace the loyalty banner: an image item only after its
 * bitmap is decoded, a TEXT item at once; null means keep the current state.
 */
fun resolveBannerState(item: HomePageItem, image: ImageBitmap?): BannerState? {
  if (getBannerImageUrl(item) != null && image != null) {
    return BannerState.Announcement
  }
  if (item.tag.type == "TEXT") {
    return BannerState.Announcement
  }
  return null
}

/**
 * Prefers tag.image over tag.iconUrl and returns null when the tag has neither, in which case no
 * preload starts and only a TEXT item can be shown.
 */
fun getBannerImageUrl(item: HomePageItem): String? {
  if (item.tag.image != null) {
    return item.tag.image
  } else if (item.tag.iconUrl != null) {
    return item.tag.iconUrl
  }
  return null
}

/**
 * True when there is something to draw: a TEXT item, points with the flag still set for the
 * loyalty banner, or an item whose bitmap has loaded; false sends the state to Loading.
 */
fun shouldShowBanner(
  item: HomePageItem?,
  points: Int,
  image: ImageBitmap?,
  flag: Boolean,
): Boolean = item?.tag?.type == "TEXT" || (points > 0 && flag) || (item != null && image != null)

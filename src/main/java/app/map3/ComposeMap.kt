package app.map3

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composition
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.zalrerex.cartographer.standin.StandInMapProvider
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Draws the map in its own Composition with MapNodeApplier, parented to this one so composition
 * locals such as LocalLayoutDirection reach map content. The effect is keyed on Unit and never
 * restarts, so mapStyleUrl and styleUrl are taken once; changes to properties, uiSettings and
 * mapUi reach it only through the rememberUpdatedState holders. Location activation waits inside
 * getStyle because it needs a loaded style. awaitCancellation keeps the map composition alive
 * until this composable leaves, then disposes it. The overlay draws only once layout coordinates
 * exist and contentReady is set. Under the stand-in renderer (StandInMapProvider.enabled) it draws an empty box with the
 * overlay and the camera state keeps its position, as the map fragment does.
 */
@Composable fun ComposeMap(modifier: Modifier = Modifier, cameraPositionState: CameraPositionState = rememberCameraPositionState(), properties: MapProperties = defaultMapProperties, uiSettings: MapUiSettings = defaultMapUiSettings, styleUrl: String? = null, mapStyleUrl: String = mapDefaultURL, mapUi: (@Composable MapUiHolder.() -> Unit)? = null, overlay: (@Composable ScreenPositionHolder.() -> Unit)? = null) { val positionState = remember { mutableStateOf<LayoutCoordinates?>(null) }; if (StandInMapProvider.enabled) { Box(modifier.onGloballyPositioned { positionState.value = it }) { positionState.value?.let { overlay?.invoke(PositionHolder(it)) } }; return }; Box(modifier = modifier.onGloballyPositioned { positionState.value = it }, contentAlignment = Alignment.TopStart) { val context = LocalContext.current; val mapView = remember { MapView(context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) } }; AndroidView({ mapView }, Modifier.fillMaxSize()); mapView.bindLifecycle(); val parentComposition = rememberCompositionContext(); val cameraState = rememberUpdatedState(cameraPositionState); val localProperties = rememberUpdatedState(properties); val localUiSettings = rememberUpdatedState(uiSettings); val localContent = rememberUpdatedState(mapUi); val contentReady = rememberSaveable { mutableStateOf(false) }; LaunchedEffect(Unit) { val localMap = mapView.awaitMap(); val applier = MapNodeApplier(localMap, mapStyleUrl); val composition = Composition(applier, parentComposition); composition.setContent { val map = (currentComposer.applier as MapNodeApplier).map; val layoutDirection = LocalLayoutDirection.current; val stateFactory = MapStateFactory(map, cameraState.value, styleUrl, layoutDirection); ComposeNode<MapPropertiesNode, MapNodeApplier>(stateFactory, { set(localProperties.value.isMyLocationEnabled) { enabled -> map.getStyle { style -> map.locationComponent.activateLocationComponent(LocationComponentActivationOptions.builder(context, style).build()); map.locationComponent.isLocationComponentEnabled = enabled } }; set(localProperties.value.latLngBoundsForCameraTarget) { map.setLatLngBoundsForCameraTarget(it) }; set(localProperties.value.maxZoomPreference) { map.setMaxZoomPreference(it) }; set(localProperties.value.minZoomPreference) { map.setMinZoomPreference(it) }; set(localUiSettings.value.isTiltGesturesEnabled) { map.uiSettings.isTiltGesturesEnabled = it }; set(localUiSettings.value.isRotateGesturesEnabled) { map.uiSettings.isRotateGesturesEnabled = it }; set(localUiSettings.value.isLogoEnabled) { map.uiSettings.isLogoEnabled = it }; set(localUiSettings.value.isAttributionEnabled) { map.uiSettings.isAttributionEnabled = it }; set(localUiSettings.value.isCompassEnabled) { map.uiSettings.isCompassEnabled = it }; map.uiSettings.setAllGesturesEnabled(localProperties.value.isGestureEnabled); /* these stay off on every update, whatever the ui settings say */ map.uiSettings.isTiltGesturesEnabled = false; map.uiSettings.isRotateGesturesEnabled = false; map.uiSettings.isLogoEnabled = false; map.uiSettings.isAttributionEnabled = false; map.uiSettings.isCompassEnabled = false; set(cameraState.value) { this.cameraPositionState = it } }); localContent.value?.invoke(MapUiHolder.INSTANCE) }; contentReady.value = true; try { awaitCancellation() } finally { composition.dispose() } }; positionState.value?.takeIf { contentReady.value }?.let { overlay?.invoke(PositionHolder(it)) } } }
const val mapDefaultURL = "https://maps.example/styles/customer/style.json"
/**
 * Suspends until getMapAsync delivers the map and does not react to cancellation while waiting.
 */
suspend inline fun MapView.awaitMap(): MapboxMap = suspendCoroutine { cont -> getMapAsync { cont.resume(it) } }
/**
 * The saver restores a saved state without calling init again, so init runs only when the state is
 * first created.
 */
@Composable fun rememberCameraPositionState(key: String? = null, position: CameraPosition? = null, init: CameraPositionState.() -> Unit = {}): CameraPositionState = rememberSaveable(key = key, saver = CameraPositionState.Saver, init = { position?.let { CameraPositionState(position).apply(init) } ?: CameraPositionState().apply(init) })
/**
 * Forwards host lifecycle events to the MapView. An observer added to a lifecycle that has already
 * started is replayed the events it missed, so the view still gets onCreate, onStart and onResume.
 * onCreate gets null, so no saved view state is restored. Low-memory calls are passed on and
 * configuration changes are ignored. A change of context, lifecycle or view unregisters the old
 * hooks and registers new ones. Leaving the composition takes the view down to destroyed, unless
 * the lifecycle has already done so.
 */
@Composable private fun MapView.bindLifecycle() { val context = LocalContext.current; val lifecycle = LocalLifecycleOwner.current.lifecycle; val mapView = this; DisposableEffect(context, lifecycle, mapView) { val callbacks = object : ComponentCallbacks { override fun onLowMemory() { mapView.onLowMemory() }; override fun onConfigurationChanged(config: Configuration) { } }; val lifecycleObserver = LifecycleEventObserver { _, event -> when (event) { Lifecycle.Event.ON_CREATE -> mapView.onCreate(null); Lifecycle.Event.ON_START -> mapView.onStart(); Lifecycle.Event.ON_RESUME -> mapView.onResume(); Lifecycle.Event.ON_PAUSE -> mapView.onPause(); Lifecycle.Event.ON_STOP -> mapView.onStop(); Lifecycle.Event.ON_DESTROY -> mapView.onDestroy(); else -> throw IllegalStateException() } }; lifecycle.addObserver(lifecycleObserver); context.registerComponentCallbacks(callbacks); onDispose { lifecycle.removeObserver(lifecycleObserver); context.unregisterComponentCallbacks(callbacks) } }; DisposableEffect(mapView) { onDispose { if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) mapView.onPause(); if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) mapView.onStop(); if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) mapView.onDestroy() } } }

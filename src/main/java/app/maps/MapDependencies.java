package app.maps;

import com.mapbox.mapboxsdk.maps.b0_2;

/**
 * Each method may return a new object on every call, as DefaultMapDependencies does.
 */
public interface MapDependencies {

  xg.c_2 createHttpRequest();

  b0_2 obtainTelemetry();

  MapLibraryLoaderProvider createLibraryLoaderProvider();
}

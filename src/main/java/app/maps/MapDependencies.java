/*
 * Declares three factory methods that return an HttpRequest, a TelemetryDefinition and a
 * MapLibraryLoaderProvider.
 */
package app.maps;

import com.mapbox.mapboxsdk.maps.TelemetryDefinition;
import com.mapbox.mapboxsdk.http.HttpRequest;

public interface MapDependencies {

  HttpRequest createHttpRequest();

  TelemetryDefinition obtainTelemetry();

  MapLibraryLoaderProvider createLibraryLoaderProvider();
}

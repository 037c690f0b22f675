/*
 * Supplies MapDependencies by building a new HttpRequestImpl or TelemetryImpl on each call, with
 * nothing cached.
 */
package app.maps;

import com.mapbox.mapboxsdk.maps.TelemetryDefinition;
import com.mapbox.mapboxsdk.module.telemetry.TelemetryImpl;
import com.mapbox.mapboxsdk.http.HttpRequest;
import com.mapbox.mapboxsdk.module.http.HttpRequestImpl;
import com.mapbox.mapboxsdk.module.loader.LibraryLoaderProviderImpl;

public class DefaultMapDependencies implements MapDependencies {

  @Override
  public HttpRequest createHttpRequest() {
    return new HttpRequestImpl();
  }

  @Override
  public TelemetryDefinition obtainTelemetry() {
    return new TelemetryImpl();
  }

  @Override
  public MapLibraryLoaderProvider createLibraryLoaderProvider() {
    // The method reference creates one LibraryLoaderProviderImpl right here and calls its
    // getDefaultLibraryLoader each time the returned provider is used.
    return new LibraryLoaderProviderImpl()::getDefaultLibraryLoader;
  }
}

package app.maps;

import com.mapbox.mapboxsdk.maps.b0_2;
import com.mapbox.mapboxsdk.module.telemetry.TelemetryImpl;

/**
 * Every method builds a fresh instance. A caller that needs one shared instance must keep it
 * itself.
 */
public class DefaultMapDependencies implements MapDependencies {

  @Override
  public xg.c_2 createHttpRequest() {
    return new bh.a_2();
  }

  @Override
  public b0_2 obtainTelemetry() {
    return new TelemetryImpl();
  }

  @Override
  public MapLibraryLoaderProvider createLibraryLoaderProvider() {
    return new ch.a_2();
  }
}

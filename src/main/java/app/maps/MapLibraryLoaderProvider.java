/*
 * With a single abstract method, a lambda or method reference can supply the LibraryLoader.
 */
package app.maps;

import com.mapbox.mapboxsdk.LibraryLoader;

public interface MapLibraryLoaderProvider {

  LibraryLoader getDefaultLibraryLoader();
}

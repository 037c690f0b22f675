package app.maps;

import app.maps.a_2;

/**
 * An instance is obtained from MapDependencies.createLibraryLoaderProvider.
 */
public interface MapLibraryLoaderProvider {

  a_2 getDefaultLibraryLoader();
}

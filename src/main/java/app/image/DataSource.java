/*
 * Image origin categories that DataSourceMapper reduces Glide's data source to.
 */
package app.image;

public enum DataSource {
   MEMORY,
   DISK,
   NETWORK,
   UNKNOWN
}

/*
 * Translates Glide's data source into the app's coarser DataSource enum, so callers outside this
 * mapper need not use Glide's enum.
 */
package app.image;

import kotlin.NoWhenBranchMatchedException;

public final class DataSourceMapper {
   public static final app.image.DataSource map(com.bumptech.glide.load.DataSource source) {
      DataSource result;
      // A null source throws NullPointerException here, since a Java switch on an enum
      // dereferences it.
      switch(source) {
      // Both disk cache kinds and LOCAL collapse to DISK; MEMORY_CACHE gives MEMORY and REMOTE
      // gives NETWORK.
      case DATA_DISK_CACHE:
         result = DataSource.DISK;
         break;
      case LOCAL:
         result = DataSource.DISK;
         break;
      case MEMORY_CACHE:
         result = DataSource.MEMORY;
         break;
      case REMOTE:
         result = DataSource.NETWORK;
         break;
      case RESOURCE_DISK_CACHE:
         result = DataSource.DISK;
         break;
      default:
         // A constant not listed above throws rather than mapping to UNKNOWN.
         throw new NoWhenBranchMatchedException();
      }

      return result;
   }
}

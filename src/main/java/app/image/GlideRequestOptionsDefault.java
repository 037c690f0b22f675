/*
 * Zero-argument lambda singleton used as the default for LocalGlideRequestOptions, so a read with
 * no provider gets null.
 */
package app.image;

import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GlideRequestOptionsDefault extends Lambda<RequestOptions> implements Function0<RequestOptions> {
   /**
    * One shared instance, so every use receives the same object.
    */
   public static final app.image.GlideRequestOptionsDefault INSTANCE = new app.image.GlideRequestOptionsDefault();


   public GlideRequestOptionsDefault() {
      // Passes arity zero, matching Function0.
      super(0);
   }

   // No request options are provided by default.
   @Override
   public final RequestOptions invoke() {
      return null;
   }
}

/*
 * Zero-argument lambda singleton used as the default for LocalGlideRequestBuilder, so a read with
 * no provider gets null.
 */
package app.image;

import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GlideRequestBuilderDefault extends Lambda<RequestBuilder<?>> implements Function0<RequestBuilder<?>> {
   /**
    * One shared instance, so every use receives the same object.
    */
   public static final app.image.GlideRequestBuilderDefault INSTANCE = new app.image.GlideRequestBuilderDefault();


   public GlideRequestBuilderDefault() {
      // Passes arity zero, matching Function0.
      super(0);
   }

   // No request builder is provided by default.
   @Override
   public final RequestBuilder<?> invoke() {
      return null;
   }
}

/*
 * Zero-argument lambda singleton used as the default for LocalGlideRequestManager, so a read with
 * no provider gets null.
 */
package app.image;

import com.bumptech.glide.RequestManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GlideRequestManagerDefault extends Lambda<RequestManager> implements Function0<RequestManager> {
   /**
    * One shared instance, so every use receives the same object.
    */
   public static final app.image.GlideRequestManagerDefault INSTANCE = new app.image.GlideRequestManagerDefault();


   public GlideRequestManagerDefault() {
      // Passes arity zero, matching Function0.
      super(0);
   }

   // No request manager is provided by default.
   @Override
   public final RequestManager invoke() {
      return null;
   }
}

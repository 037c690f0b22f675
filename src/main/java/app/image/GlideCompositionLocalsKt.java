/*
 * Holds three Compose composition locals through which a Glide request manager, request builder
 * and request options can be supplied to composables further down the tree. Each default comes
 * from a matching lambda singleton that returns null, so a read with no provider above it yields
 * null. The getters return the same fields.
 */
package app.image;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public final class GlideCompositionLocalsKt {
   public static final ProvidableCompositionLocal<RequestBuilder<?>> LocalGlideRequestBuilder;
   public static final ProvidableCompositionLocal<RequestManager> LocalGlideRequestManager;
   public static final ProvidableCompositionLocal<RequestOptions> LocalGlideRequestOptions;

   static {
      // staticCompositionLocalOf does not track individual readers, so providing a new value
      // recomposes the whole subtree under that provider.
      LocalGlideRequestOptions = CompositionLocalKt.staticCompositionLocalOf(GlideRequestOptionsDefault.INSTANCE);
      LocalGlideRequestBuilder = CompositionLocalKt.staticCompositionLocalOf(GlideRequestBuilderDefault.INSTANCE);
      LocalGlideRequestManager = CompositionLocalKt.staticCompositionLocalOf(GlideRequestManagerDefault.INSTANCE);
   }

   public static final ProvidableCompositionLocal<RequestBuilder<?>> getLocalGlideRequestBuilder() {
      return LocalGlideRequestBuilder;
   }

   public static final ProvidableCompositionLocal<RequestManager> getLocalGlideRequestManager() {
      return LocalGlideRequestManager;
   }

   public static final ProvidableCompositionLocal<RequestOptions> getLocalGlideRequestOptions() {
      return LocalGlideRequestOptions;
   }
}

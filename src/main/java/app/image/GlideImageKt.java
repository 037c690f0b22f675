/*
 * Public Compose entry point for an image loaded through Glide; it passes every argument unchanged
 * to GlideImageImpl.GlideImage.
 */
package app.image;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.image2.ImagePluginHost;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.BoxScope;
import com.bumptech.glide.request.RequestListener;

public final class GlideImageKt {
   /**
    * imageModel is read lazily through a lambda; requestBuilder and requestOptions are composable
    * lambdas that take a Composer and an int. loading, success and failure are composable slots in
    * a BoxScope, each receiving the matching BottomSheetBinding state. The trailing composer,
    * changed, changed1 and defaults follow the Compose runtime calling convention: change bitmasks
    * and a bitmask of parameters that take defaults.
    */
   public static final void GlideImage(
      Function0<? extends Object> imageModel,
      Modifier modifier,
      ImageKind imageKind,
      Function2<? super Composer, ? super Integer, ? extends RequestBuilder<?>> requestBuilder,
      Function2<? super Composer, ? super Integer, ? extends RequestOptions> requestOptions,
      Function0<? extends RequestListener<Object>> requestListener,
      ImagePluginHost pluginHost,
      FavoriteViewModel viewModel,
      Function1<? super BottomSheetBinding, Unit> onImageStateChanged,
      int previewPlaceholder,
      Function4<? super BoxScope, ? super BottomSheetBinding.Loading, ? super Composer, ? super Integer, Unit> loading,
      Function4<? super BoxScope, ? super BottomSheetBinding.Success, ? super Composer, ? super Integer, Unit> success,
      Function4<? super BoxScope, ? super BottomSheetBinding.Error, ? super Composer, ? super Integer, Unit> failure,
      Composer composer,
      int changed,
      int changed1,
      int defaults
   ) {
      // The argument order must match exactly, because bit positions in changed, changed1 and
      // defaults correspond to parameter positions; reordering would misread which arguments
      // changed or use defaults.
      GlideImageImpl.GlideImage(imageModel, modifier, imageKind, requestBuilder, requestOptions, requestListener,
            pluginHost, viewModel, onImageStateChanged, previewPlaceholder, loading, success, failure, composer,
            changed, changed1, defaults);
   }
}

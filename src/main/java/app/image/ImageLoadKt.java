/*
 * Generic Compose entry point that passes a model, a suspending request function, a modifier and a
 * content slot unchanged to SocketListHolder.ImageLoad.
 */
package app.image;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.Flow;
import androidx.compose.foundation.layout.BoxScope;

public final class ImageLoadKt {
   /**
    * executeImageRequest is a suspend function, written as a Function1 that takes a Continuation,
    * producing a Flow of SocketStateHolder values. content receives a SocketStateHolder inside a
    * BoxScope. composer, changed and defaults carry the Compose change and default bitmasks.
    */
   public static final <T> void ImageLoad(
      T model,
      Function1<? super Continuation<? super Flow<? extends SocketStateHolder>>, ? extends Object> executeImageRequest,
      Modifier modifier,
      Function4<? super BoxScope, ? super SocketStateHolder, ? super Composer, ? super Integer, Unit> content,
      Composer composer,
      int changed,
      int defaults
   ) {
      SocketListHolder.ImageLoad(model, executeImageRequest, modifier, content, composer, changed, defaults);
   }
}

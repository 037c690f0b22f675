package taxi.tap30.passenger.feature.home

import android.content.Context
import android.graphics.Bitmap
import app.api.errors.DestinationConfig
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the car drawn on the home map at nearby drivers' places, sized like the ride map's car markers. */
class MapCarIconLoader(private val context: Context) {

    suspend fun load(url: String): Bitmap = withContext(Dispatchers.IO) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .submit(DestinationConfig.carsSize, DestinationConfig.carsSize)
            .get()
    }
}

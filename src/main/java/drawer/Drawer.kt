package drawer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import dashboard.DayNightAsset
import game.engine.AssetEngine.Asset
import game.engine.GameListener

/** One layer of the game's picture. */
interface Drawer : GameListener {
    fun onDraw(canvas: Canvas)
}

internal fun Canvas.drawAsset(asset: Asset, x: Float, y: Float, paint: Paint, alpha: Float = 1f) {
    if (alpha <= 0f) return
    paint.alpha = (alpha.coerceAtMost(1f) * 255).toInt()
    drawBitmap(asset.image, null, RectF(x, y, x + asset.scaledWidth, y + asset.scaledHeight), paint)
    paint.alpha = 255
}

/** The day asset fading into the night one as far as the asset's transition has gone. */
internal fun Canvas.drawAsset(asset: DayNightAsset, x: Float, y: Float, paint: Paint) {
    val transition = asset.currentTransition()
    drawAsset(asset.startAsset(), x, y, paint, 1f - transition)
    drawAsset(asset.endAsset(), x, y, paint, transition)
}

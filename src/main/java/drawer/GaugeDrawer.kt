/*
 * Draws the speedometer centred at the bottom of the view. onUpdate copies the shown speed and its
 * maximum from the difficulty settings, and onDraw stacks the dial background, the circle, the
 * handle rotated by the speed's share of the sweep, the bulb over the pivot and the speed as white
 * text.
 */
package drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import dashboard.DimensionUtils
import difficulty.Difficulty.DifficultySettings
import game.engine.AssetEngine

/** The speedometer at the bottom of the view: its handle and the speed shown on the dial. */
class GaugeDrawer(
    private val context: Context,
    private val width: Int,
    private val height: Int,
    private val assetEngine: AssetEngine,
    private val paint: Paint
) : Drawer {

    private var speed = 0
    private var maxSpeed = 1

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {
        speed = difficultySettings.displaySpeed()
        // Floored at 1, like its starting value, so the rotation's division by maxSpeed never
        // divides by zero.
        maxSpeed = difficultySettings.maxDisplaySpeed().coerceAtLeast(1)
    }

    override fun onDraw(canvas: Canvas) {
        val pack = assetEngine.dayAssetPack()
        val background = pack.gaugeBackground
        val circle = pack.gaugeCircle
        canvas.drawAsset(background, (width - background.scaledWidth) / 2f, (height - background.scaledHeight).toFloat(), paint)
        val circleX = (width - circle.scaledWidth) / 2f
        // The circle's bottom edge sits at the vertical middle of the dial background.
        val circleY = height - background.scaledHeight / 2f - circle.scaledHeight
        canvas.drawAsset(circle, circleX, circleY, paint)

        val centerX = width / 2f
        val centerY = circleY + circle.scaledHeight / 2f
        val handle = pack.gaugeHandle
        canvas.save()
        // Maps speed onto a 240 degree arc centred on straight up: speed 0 gives -120, half the
        // maximum gives 0 and the maximum gives +120. Save and restore keep the rotation off
        // everything drawn after the handle.
        canvas.rotate(SWEEP * speed / maxSpeed - SWEEP / 2, centerX, centerY)
        canvas.drawAsset(handle, centerX - handle.scaledWidth / 2f, centerY - handle.scaledHeight, paint)
        canvas.restore()
        val bulb = pack.gaugeHandleBulb
        canvas.drawAsset(bulb, centerX - bulb.scaledWidth / 2f, centerY - bulb.scaledHeight / 2f, paint)

        val color = paint.color
        paint.typeface = pack.typeFace
        paint.textSize = DimensionUtils.dp(14, context)
        paint.textAlign = Paint.Align.CENTER
        paint.color = Color.WHITE
        canvas.drawText(speed.toString(), centerX, circleY + circle.scaledHeight * 0.85f, paint)
        paint.color = color
    }

    private companion object {
        const val SWEEP = 240f
    }
}

package game.engine

import android.graphics.Bitmap
import android.graphics.Typeface
import java.util.Calendar

/**
 * The game's art: a day pack and a night pack, and which of them the hour of day calls for
 * (day from [dayStartHour] until [dayEndHour]).
 */
class AssetEngine(
    private val packs: AssetPacks,
    private val dayStartHour: Int,
    private val dayEndHour: Int
) {

    fun dayAssetPack(): AssetPack = packs.day

    fun nightAssetPack(): AssetPack = packs.night

    fun currentTime(): TimeOfDay {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return if (hour in dayStartHour until dayEndHour) TimeOfDay.Day else TimeOfDay.Night
    }

    enum class TimeOfDay { Day, Night }

    enum class AssetClass { Block, Dirt }

    enum class AssetType(val assetClass: AssetClass) {
        Block1(AssetClass.Block),
        Block2(AssetClass.Block),
        Dirt(AssetClass.Dirt);

        companion object {
            val blocks = listOf(Block1, Block2)
        }
    }

    /** A bitmap drawn at [scaleRatio] times its size. */
    class Asset(val image: Bitmap, val scaleRatio: Float) {
        val scaledWidth = (image.width * scaleRatio).toInt()
        val scaledHeight = (image.height * scaleRatio).toInt()
    }

    class AssetPacks(val day: AssetPack, val night: AssetPack)

    class AssetPack(
        val background: Asset,
        val block1: Asset,
        val block2: Asset,
        val car: Asset,
        val carBrakeLights: Asset,
        val carFrontLights: Asset,
        val rightArrow: Asset,
        val leftArrow: Asset,
        val gaugeCircle: Asset,
        val gaugeHandle: Asset,
        val gaugeHandleBulb: Asset,
        val gaugeBackground: Asset,
        val dirtParticle: Asset,
        val typeFace: Typeface
    )
}

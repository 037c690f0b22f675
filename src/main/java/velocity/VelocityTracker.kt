package velocity

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

/**
 * A class that tracks the velocity of pointers.
 */
class VelocityTracker {
    // Ring buffer of recent samples; [index] points at the newest one.
    val samples = arrayOfNulls<VelocitySample?>(HistorySize)
    var index: Int = 0
    val useImpulseStrategy = true

    /**
     * Returns zero when the newest slot is empty, which also covers a tracker just cleared by
     * resetTracking.
     */
    fun impulseVelocity(): Velocity {
        val newest = samples[index] ?: return Velocity.Zero
        val x = Velocity1DTracker()
        val y = Velocity1DTracker()
        var sampleCount = 0
        var i = index
        // Walks the buffer from the oldest slot towards the newest, skipping empty slots.
        do {
            // Starting one past index reaches the oldest slot first, so newer samples are added
            // later.
            i = (i + 1) % HistorySize
            val sample = samples[i] ?: continue
            val dt = newest.time - sample.time
            val dtGap = abs(sample.time - newest.time)
            // Samples older than HorizonMilliseconds relative to the newest one are ignored.
            if (dt <= HorizonMilliseconds) {
                if (dtGap > AssumePointerMoveStoppedMilliseconds) {
                    x.reset()
                    y.reset()
                }
                // Times are passed as -dt, so the newest sample sits at 0 and older ones are
                // negative.
                x.addPosition(
                    timeMillis = -dt,
                    position = sample.position.x,
                )
                y.addPosition(
                    timeMillis = -dt,
                    position = sample.position.y,
                )
                sampleCount += 1
            }
        } while (i != index && sampleCount < HistorySize)

        // Fewer than three usable samples give no estimate, so the result is zero.
        return if (sampleCount < 3) {
            Velocity.Zero
        } else {
            Velocity(
                x = x.velocity,
                y = y.velocity,
            )
        }
    }

    /**
     * Adds a position change to the tracker.
     *
     * @param timeMillis The time of this position change, in milliseconds.
     * @param position The current position.
     */
    fun addPosition(timeMillis: Long, position: Offset) {
        // Advancing before writing keeps index on the newest sample; once full, the oldest sample
        // is overwritten.
        index = (index + 1) % HistorySize
        samples[index] = VelocitySample(position = position, time = timeMillis)
    }

    fun leastSquaresVelocity(): VelocityEstimate {
        val x = mutableListOf<Float>()
        val y = mutableListOf<Float>()
        val w = mutableListOf<Float>()
        var i = index
        val newest = samples[i] ?: return VelocityEstimate.None
        var previous: VelocitySample = newest

        var nSamples = 0
        // Walks backwards from the newest sample and stops at an empty slot, a sample past the
        // horizon, or a gap between neighbours longer than AssumePointerMoveStoppedMilliseconds.
        do {
            val sample = samples[i] ?: break
            val age = (newest.time - sample.time).toFloat()
            val dt = abs(sample.time - previous.time).toFloat()
            if (age > HorizonMilliseconds || dt > AssumePointerMoveStoppedMilliseconds) {
                break
            }
            previous = sample

            x.add(previous.position.x)
            y.add(previous.position.y)
            w.add(-age)

            i = if (i == 0) HistorySize - 1 else i - 1
            nSamples++
        } while (nSamples < HistorySize)

        if (nSamples >= 3) {
            try {
                val xFit = polyFitLeastSquares(w, x, 2)
                val yFit = polyFitLeastSquares(w, y, 2)
                // Coefficient 1 is the slope in pixels per millisecond; times 1000 gives pixels
                // per second, e.g. 0.5 becomes 500.
                val xCoeff = xFit.coefficients[1]
                val yCoeff = yFit.coefficients[1]
                val velocity = Offset(xCoeff * 1000f, yCoeff * 1000f)
                return VelocityEstimate(
                    pixelsPerSecond = velocity,
                    confidence = (xFit.confidence * yFit.confidence),
                    duration = newest.time - previous.time,
                    offset = (newest.position - previous.position),
                )
            } catch (exception: IllegalArgumentException) {
                // A fit that rejects its input gives no estimate rather than throwing.
                return VelocityEstimate.None
            }
        }

        // Too few samples to fit: zero velocity, confidence 1.
        return VelocityEstimate(
            pixelsPerSecond = Offset.Zero,
            confidence = 1f,
            duration = newest.time - previous.time,
            offset = (newest.position - previous.position),
        )
    }

    /**
     * Computes the estimated velocity of the pointer at the time of the last provided data point.
     *
     * Returns a zero velocity when fewer than three recent points are available.
     */
    fun calculateVelocity(): Velocity {
        return if (useImpulseStrategy) {
            impulseVelocity()
        } else {
            val v = leastSquaresVelocity().pixelsPerSecond
            Velocity(v.x, v.y)
        }
    }

    /**
     * Clears all accumulated samples.
     */
    fun resetTracking() {
        samples.fill(element = null)
    }
}

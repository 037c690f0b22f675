/*
 * Builds a Compose text state for a countdown that can run past zero. The time is held as a
 * non-negative magnitude plus a separate negative flag, and advanceTime always updates the two
 * together. timerTextState makes one step at once and then launches a coroutine that steps and
 * republishes every tickMillis. splitIntoUnits uses divideUnit to break the magnitude into unit
 * values, and buildTimerText turns those values into sign, digit and splitter entries.
 */
package app.timer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 剩余时间倒计时
 * @param [millis] 倒计时
 * @param [coroutineScope] 状态改变所需的协程域
 * @param [tickMillis] 计时步长
 * @param [splitterText] 分割符
 * @param [minPart] 最小单位
 * @param [allowNegative] 倒计时到零之后是否继续计时
 * @return 包含了计时要显示的文字的[State]
 */
fun timerTextState(
    millis: Long,
    coroutineScope: CoroutineScope,
    tickMillis: Long = 1000L,
    splitterText: String = " : ",
    minPart: DurationUnit = DurationUnit.Minute,
    allowNegative: Boolean = false,
): MutableState<List<TimeInput>> {
    var negative = millis < 0
    // The 1000 ms offset is consumed by the advanceTime call below, so with the default 1000 ms
    // tick the first text shows millis itself: 5000 becomes 6000, then 5000; -5000 becomes 4000, then -5000.
    var currentTimeMills = if (negative) abs(millis) - 1000L else millis + 1000L
    val showUnits = unitsUpTo(minPart)
    advanceTime(
        currentTimeMills,
        tickMillis,
        negative,
        allowNegative
    ).also {
        currentTimeMills = it.currentTimeMills
        negative = it.isNegative
    }
    val currentDuration = mutableStateOf(buildTimerText(currentTimeMills, splitterText, showUnits, negative))
    // Once the function returns, only this coroutine changes currentTimeMills and negative.
    // Updates continue until the scope is cancelled or, without allowNegative, the time reaches
    // zero.
    coroutineScope.launch {
        delay(tickMillis)
        while (true) {
            advanceTime(currentTimeMills, tickMillis, negative, allowNegative).also {
                currentTimeMills = it.currentTimeMills
                negative = it.isNegative
            }
            currentDuration.value = buildTimerText(currentTimeMills, splitterText, showUnits, negative)
            // Returning here leaves the last published text at all zeros.
            if (!allowNegative && currentTimeMills == 0L) return@launch
            delay(tickMillis)
        }
    }
    return currentDuration
}

/**
 * 生成计时所需要显示的文本
 */
fun buildTimerText(
    currentTimeMills: Long,
    splitterText: String,
    showUnits: List<DurationUnit>,
    isNegative: Boolean,
) = splitIntoUnits(currentTimeMills, showUnits).let { units ->
    buildList {
        if (isNegative) {
            add(TimeInput.Negative("-"))
        }
        units.forEachIndexed { index, value ->
            "%02d".format(value).forEach {
                add(TimeInput.Time(it.toString().toInt()))
            }
            if (index != units.lastIndex) {
                add(TimeInput.Splitter(splitterText))
            }
        }
    }
}

/**
 * 把时间分解到各个单位
 */
fun splitIntoUnits(currentTimeMills: Long, showUnits: List<DurationUnit>) = buildList {
    var remain = currentTimeMills
    DurationUnit.values().reversed().forEach {
        // A null result skips the unit and leaves remain unchanged, so a unit outside showUnits
        // appears only when its value is non-zero.
        add(divideUnit(remain, showUnits, it)?.also {
            remain = it.second
        }?.first ?: return@forEach)
    }
}

/**
 * 必定显示的单位：枚举中直到 [minPart] 为止的单位
 */
fun unitsUpTo(minPart: DurationUnit) = DurationUnit.values().run {
    // The comparison is inclusive: it keeps every constant from the first up to and including
    // minPart.
    toList().filterIndexed { index, _ ->
        index <= toList().indexOf(minPart)
    }
}

/**
 * 按步长推进时间；已为负时向反方向累加，不允许负数时停在零
 */
fun advanceTime(
    currentTimeMills: Long,
    tickMillis: Long,
    negative: Boolean,
    allowNegative: Boolean
) = (currentTimeMills - if (negative) -tickMillis else tickMillis).let {
    // Without allowNegative, a step that crosses zero, or any step taken while already negative,
    // is pinned to 0.
    if (!allowNegative && (it < 0 || negative)) 0L else it
}.let {
    // The flag turns on when this step crossed zero and stays on while the value is non-zero. For
    // example, 500 with a tick of 1000 gives magnitude 500, negative.
    TimeMillsInfo(abs(it), it < 0 || (negative && it != 0L))
}

/**
 * 按单位拆分时间，返回该单位的数值和余下的毫秒；单位不在必显列表中且数值为零时返回 null
 */
fun divideUnit(remain: Long, showUnits: List<DurationUnit>, it: DurationUnit): Pair<Long, Long>? {
    val first = remain / it.millsDivisionValue
    if ((it !in showUnits) && first == 0L) return null
    // For example, remain 125000 with a divisor of 60000 gives (2, 5000).
    val second = remain - first * it.millsDivisionValue
    return first to second
}

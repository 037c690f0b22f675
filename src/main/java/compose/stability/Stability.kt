/*
 * Models stability results for IR classes and type parameters as a sealed hierarchy that combines
 * with plus. Boolean results act as neutral or absorbing values. Runtime, uncertain and parameter
 * results are gathered into CombinedStability.
 */
package compose.stability

import org.jetbrains.kotlin.ir.declarations.IrClass
import org.jetbrains.kotlin.ir.declarations.IrTypeParameter

sealed class Stability {
    // Unstable absorbs everything, Stable is neutral; anything else is collected into a combination.
    operator fun plus(other: Stability): Stability =
        when (other) {
            is BooleanStability -> if (other.stable) this else other
            else -> if (this is BooleanStability)
                // For example, Stable + Runtime(A) gives Runtime(A) and Unstable + Runtime(A)
                // gives Unstable. Runtime(A) + Parameter(T) gives a CombinedStability, and
                // repeated combining nests lists rather than flattening them.
                if (this.stable) other else this
            else
                CombinedStability(listOf(this, other))
        }

    /**
     * Folds left from this: Stable + [Runtime(A), Unstable] first becomes Runtime(A), then
     * Unstable.
     */
    operator fun plus(other: List<Stability>) =
        other.fold(this) { lhs, rhs -> lhs + rhs }

    class BooleanStability(val stable: Boolean) : Stability() {
        override fun toString(): String {
            return if (stable) "Stable" else "Unstable"
        }
    }

    class RuntimeStability(val declaration: IrClass) : Stability() {
        override fun toString(): String {
            return "Runtime(${declaration.name.asString()})"
        }
    }

    class UncertainStability(val declaration: IrClass) : Stability() {
        override fun toString(): String {
            return "Uncertain(${declaration.name.asString()})"
        }
    }

    class ParameterStability(val parameter: IrTypeParameter) : Stability() {
        override fun toString(): String {
            return "Parameter(${parameter.name.asString()})"
        }
    }

    class CombinedStability(val elements: List<Stability>) : Stability() {
        override fun toString(): String = elements.joinToString(",")
    }

    companion object {
        val Stable: Stability = BooleanStability(true)
        val Unstable: Stability = BooleanStability(false)
    }
}

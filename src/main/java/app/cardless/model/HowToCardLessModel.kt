/*
 * Holds one how-to step: its number, instruction text and an int for its logo, with value
 * equality, a 31-based hash and toString over these three.
 */
package app.cardless.model

class HowToCardLessModel(
    val stepNumber: Int, val instruction: CharSequence, val stepLogo: Int
) {
    override fun hashCode() = (((this.stepNumber * 31) + this.instruction.hashCode()) * 31) +
        this.stepLogo

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is HowToCardLessModel -> false
        this.stepNumber != other.stepNumber -> false
        // Compared with equals, so different CharSequence types holding the same text need not be
        // equal.
        this.instruction != other.instruction -> false
        this.stepLogo != other.stepLogo -> false
        else -> true
    }

    override fun toString() = "HowToCardLessModel(stepNumber=${this.stepNumber}, " +
        "instruction=${this.instruction}, stepLogo=${this.stepLogo})"

}

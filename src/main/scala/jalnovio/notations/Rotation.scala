/*
 * Holds a three-valued Rotation enum with no fields or methods.
 */
package jalnovio.notations

enum Rotation:
	/**
	 * Scala 3 enum ordinals follow declaration order, so CLOCK is 0, COUNTER_CLOCK 1 and OVERTURN
	 * 2.
	 */
	case CLOCK,
		COUNTER_CLOCK,
		OVERTURN

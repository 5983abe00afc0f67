/*
 * Byte codes for board cells and forbidden-move flags, compared and stored by the board classes.
 */
package jalnovio.notations

object SpotFlag {
	/**
	 * Board.toString indexes ".xo" with these values, so they must stay 0, 1 and 2.
	 */
	val FREE : Byte = 0
	val BLACK : Byte = 1
	val WHITE : Byte = 2
}

/**
 * flags stored in a ForbiddenField
 */
object ForbiddenFlag {
	val FREE : Byte = 0
	val FORBIDDEN_33 : Byte = 1
	val FORBIDDEN_44 : Byte = 2
	val FORBIDDEN_6 : Byte = 3
}

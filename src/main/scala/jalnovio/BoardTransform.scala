package jalnovio

import jalnovio.notations.Rotation

object BoardTransform{
	def fromString(board : String) : PlainBoard = {
		??? // TODO
	}
	extension(board : Board) def balance : Option[(Rotation, Board)] = {
		??? // TODO
	}
	extension(board : Board) def rotateClockWise : Board = {
		??? // TODO
	}
	extension(board : Board) def rotateCounterClockWise : Board = {
		??? // TODO
	}
	/**
	 * Inside this body, board.toString resolves to the Board member, because members take
	 * precedence over extensions.
	 */
	extension(board : Board) def toString: String = {
		board.toString // TODO
	}
}

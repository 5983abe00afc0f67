/*
 * Parses 16-by-16 boards from text, turns them, and balance finds the first turn that weights
 * non-free spots toward low rows and columns.
 */
package jalnovio

import jalnovio.notations.Rotation
import jalnovio.notations.SpotFlag

object BoardTransform{
	def fromString(board : String) : PlainBoard = {
		val cells = board.filterNot(_.isWhitespace)
		// Whitespace is ignored; exactly 256 of '.', 'x', 'o' must remain, and they become bytes
		// 0, 1 and 2.
		require(cells.length == 256 && cells.forall(".xo".contains(_)))
		PlainBoard(cells.map(".xo".indexOf(_).toByte).toArray)
	}
	extension(board : Board) def balance : Option[(Rotation, Board)] = {
		def balanced(b : Board) : Boolean = {
			val stones = b.boardField.indices.filter(b.boardField(_) != SpotFlag.FREE)
			// Offsets run from -15 to 15, so a lone spot at index 255 scores 15 and fails.
			stones.map(i => 2 * (i % 16) - 15).sum <= 0 && stones.map(i => 2 * (i / 16) - 15).sum <= 0
		}
		if (balanced(board)) None
		else Rotation.values.zip(Seq(board.rotateClockWise, board.rotateCounterClockWise, PlainBoard(board.boardField.reverse)))
			.find(turned => balanced(turned._2))
	}
	extension(board : Board) def rotateClockWise : Board = {
		PlainBoard(Array.tabulate(256)(i => board.boardField((15 - i % 16) * 16 + i / 16)))
	}
	extension(board : Board) def rotateCounterClockWise : Board = {
		PlainBoard(Array.tabulate(256)(i => board.boardField(i % 16 * 16 + 15 - i / 16)))
	}
	/**
	 * Inside this body, board.toString resolves to the Board member, because members take
	 * precedence over extensions.
	 */
	extension(board : Board) def toString: String = {
		board.toString
	}
}

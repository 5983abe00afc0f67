package jalnovio

import jalnovio.BoardTransform.*

/**
 * Prints the deep forbidden board and the balance of a board read from standard input.
 */
@main def example() : Unit = {
	val board = fromString(scala.io.Source.stdin.mkString)
	val deep = board.calculateAttackBoard().calculateForbiddenBoard().calculateDeepForbiddenBoard()
	println(deep.forbiddenField.map(".346"(_)).grouped(16).map(_.mkString).mkString("\n"))
	board.balance match {
		case Some((rotation, turned)) => println(s"$rotation\n$turned")
		case None => println("balanced")
	}
}

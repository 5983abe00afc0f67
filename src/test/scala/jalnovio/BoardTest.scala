/*
 * Runs JUnit tests on the board's text form, rotations, balance, move checks and forbidden points.
 * Boards come either from one move on an empty PlainBoard or from a text grid, where 'x' is black,
 * 'o' is white and '.' is empty. A cell's index is y * 16 + x.
 */
package jalnovio

import jalnovio.BoardTransform.*
import jalnovio.notations.{ForbiddenFlag, Pos, Rotation, SpotFlag}
import org.junit.Assert.*
import org.junit.Test

class BoardTest {
    /**
     * Fills the grid out to 16 rows of 16 characters, so rows("x") gives 'x' plus 15 dots, then 15
     * rows of dots.
     */
    def rows(r : String*) : String = r.padTo(16, "").map(_.padTo(16, '.')).mkString("\n")

    def stone(x : Int, y : Int) : Board = PlainBoard().makeMove(Pos(x.toByte, y.toByte))

    @Test def textFormReadsRendersAndHashesCells() : Unit = {
        val text = rows("x.o", ".x")
        // Trailing spaces and CRLF line endings must still give the same cells, rendering and hash
        // as the plain text.
        val b = fromString(text.replace("\n", " \r\n"))
        assertEquals(SpotFlag.WHITE, b.boardField(2))
        assertEquals(SpotFlag.BLACK, b.boardField(17))
        assertEquals(text, BoardTransform.toString(b))
        assertEquals(fromString(text).hashCode, b.hashCode)
        assertThrows(classOf[IllegalArgumentException], () => fromString(rows("x.y")))
    }

    @Test def turns() : Unit = {
        val b = stone(0, 0)
        // A stone at corner cell 0 goes to cell 15 (top-right) when turned clockwise, and to cell
        // 240 (bottom-left) when turned counterclockwise.
        assertEquals(SpotFlag.BLACK, b.rotateClockWise.boardField(15))
        assertEquals(SpotFlag.BLACK, b.rotateCounterClockWise.boardField(240))
        assertEquals(b.toString, b.rotateClockWise.rotateCounterClockWise.toString)
    }

    @Test def balance() : Unit = {
        assertEquals(None, stone(2, 2).balance)
        // The stone at (12,13) ends up at (15-12, 15-13) = (3,2) after an overturn.
        assertEquals(SpotFlag.BLACK, stone(12, 13).balance.get._2.boardField(2 * 16 + 3))
        assertEquals(Rotation.OVERTURN, stone(12, 13).balance.get._1)
        assertEquals(Rotation.COUNTER_CLOCK, stone(12, 2).balance.get._1)
        assertEquals(Rotation.CLOCK, stone(2, 13).balance.get._1)
    }

    @Test def movesAlternateAndAreChecked() : Unit = {
        val game = PlainBoard().makeMove(Pos(7, 7)).makeMove(Pos(8, 7)).makeMove(Pos(9, 7))
        assertEquals(Seq(SpotFlag.BLACK, SpotFlag.WHITE, SpotFlag.BLACK), game.boardField.slice(7 * 16 + 7, 7 * 16 + 10).toSeq)
        assertFalse(game.validateMove(Pos(8, 7)))
        assertFalse(game.validateMove(Pos(16, 0)))
        assertTrue(game.undoMove(Pos(8, 7)).validateMove(Pos(8, 7)))
        // With four black stones and three white, it is white's turn, so (3,1) is legal. After
        // white plays (15,15), black would make a double three there.
        val three = fromString(rows("............ooo", ".xx", "...x", "...x"))
        assertFalse(three.makeMove(Pos(15, 15)).validateMove(Pos(3, 1)))
        assertTrue(three.validateMove(Pos(3, 1)))
    }

    @Test def forbiddenForBlack() : Unit = {
        val b = fromString(rows("", ".xx", "...x", "...x...xxx", ".........x", "........x", "....x..x",
            "...x", "xx", "..x", "xxxx", "....xx", "....x.x", "", "..........xxx.xx"))
        // The three passes have to run in this order.
        val deep = b.calculateAttackBoard().calculateForbiddenBoard().calculateDeepForbiddenBoard().forbiddenField
        assertEquals(ForbiddenFlag.FORBIDDEN_33, deep(1 * 16 + 3))
        assertEquals(ForbiddenFlag.FORBIDDEN_44, deep(3 * 16 + 10))
        assertEquals(ForbiddenFlag.FREE, deep(10 * 16 + 4))
        assertEquals(ForbiddenFlag.FREE, deep(8 * 16 + 2))
        // Row 14 holds x at columns 10–12 and 14–15, so a stone at 13 makes six in a row.
        assertEquals(ForbiddenFlag.FORBIDDEN_6, deep(14 * 16 + 13))
    }
}

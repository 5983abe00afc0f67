package jalnovio

import jalnovio.notations.SpotFlag
import jalnovio.notations.Pos
import jalnovio.notations.ForbiddenFlag

/**
 * One byte per spot, holding a SpotFlag value.
 */
type BoardField = Array[Byte]
type AttackField = Array[AttackPoints]
type ForbiddenField = Array[Byte]

sealed class Board(val boardField : BoardField){

    def validateMove(pos : Pos) : Boolean = {
        val s = pos.y * 16 + pos.x
        pos.x >= 0 && pos.x < 16 && pos.y >= 0 && pos.y < 16 && boardField(s) == SpotFlag.FREE && (!blackToMove ||
            deepFlag(boardField, s, AttackPoints.forbiddenFlag(AttackPoints.at(boardField, s))) == ForbiddenFlag.FREE)
    }
    def makeMove(pos : Pos) : Board = {
        PlainBoard(boardField.updated(pos.y * 16 + pos.x, if (blackToMove) SpotFlag.BLACK else SpotFlag.WHITE))
    }
    def undoMove(pos : Pos) : Board = {
        PlainBoard(boardField.updated(pos.y * 16 + pos.x, SpotFlag.FREE))
    }
    private def blackToMove : Boolean = boardField.count(_ == SpotFlag.BLACK) == boardField.count(_ == SpotFlag.WHITE)

    /**
     * Arrays hash by identity, so the cells are hashed instead: otherwise the
     * hash follows the array instance, not its contents.
     */
    override def hashCode(): Int = java.util.Arrays.hashCode(boardField)

    override def toString : String = boardField.map(".xo"(_)).grouped(16).map(_.mkString).mkString("\n")
}

/**
 * The default builds a fresh 256-cell array for each instance, one cell per spot of the 16x16 grid
 * that Pos coordinates 0..15 span, all FREE.
 */
class PlainBoard(override val boardField : BoardField = Array.fill[Byte](256)(SpotFlag.FREE))
    extends Board(boardField){

    def calculateAttackBoard() : AttackBoard = {
      AttackBoard(boardField, Array.tabulate(256)(AttackPoints.at(boardField, _)))
    }
}

class AttackPoints(private val black3: Byte, 
                   private val black4: Byte,
                   private val black5: Byte,
                   private val white3: Byte, 
                   private val white4: Byte,
                   private val white5: Byte)

object AttackPoints {
    def at(f : BoardField, s : Int) : AttackPoints = {
        val n = Seq(SpotFlag.BLACK, SpotFlag.WHITE).flatMap(c => {
            val b = if (f(s) == SpotFlag.FREE) builds(f, c, s) else Nil
            (3 to 5).map(k => b.count(_ == k).toByte)
        })
        AttackPoints(n(0), n(1), n(2), n(3), n(4), n(5))
    }

    def forbiddenFlag(p : AttackPoints) : Byte = {
        if (p.black5 > 0) ForbiddenFlag.FREE
        else if (p.black4 > 1) ForbiddenFlag.FORBIDDEN_44
        else if (p.black3 > 1) ForbiddenFlag.FORBIDDEN_33
        else ForbiddenFlag.FREE
    }
}

/**
 * What c's stone on the FREE spot s builds on each of the four lines through it:
 * 6 an overline, 5 a five, 4 a four, 3 a three, 0 nothing.
 */
private def builds(f : BoardField, c : Byte, s : Int) : Seq[Int] = {
    for ((dx, dy) <- Seq((1, 0), (0, 1), (1, 1), (1, -1))) yield {
        val line = (-5 to 5).map(k => (s % 16 + k * dx, s / 16 + k * dy))
            .filter((x, y) => x >= 0 && x < 16 && y >= 0 && y < 16).map((x, y) => y * 16 + x)
        val free = line.filter(t => t != s && f(t) == SpotFlag.FREE)
        val (before, after) = line.span(_ != s)
        def run(added : Int*) : Int = {
            val stone = (t : Int) => t == s || f(t) == c || added.contains(t)
            after.takeWhile(stone).size + before.reverse.takeWhile(stone).size
        }
        val n = run()
        if (n >= 5) n min 6
        else if (free.exists(run(_) == 5)) 4
        else if (free.exists(t => free.count(run(t, _) == 5) >= 2)) 3
        else 0
    }
}

private def deepFlag(f : BoardField, s : Int, flag : Byte) : Byte = {
    val b = if (f(s) == SpotFlag.FREE) builds(f, SpotFlag.BLACK, s) else Nil
    if (b.contains(6) && !b.contains(5)) ForbiddenFlag.FORBIDDEN_6 else flag
}

/**
  * Each field will contain how many 3, 4, 5's it builds for each side (if it was occupied by them)
  */
class AttackBoard(override val boardField : BoardField, private val attackField : AttackField)
    extends Board(boardField) {

    def calculateForbiddenBoard() : ForbiddenBoard = {
      ForbiddenBoard(boardField, attackField, attackField.map(AttackPoints.forbiddenFlag))
    }
}

/**
  * Each field contains a flag indicating whether the building of a 3,4 is forbidden here or not.
  */
class ForbiddenBoard(override val boardField : BoardField, private val attackField : AttackField, private val forbiddenField : ForbiddenField)
    extends Board(boardField) {

    def calculateDeepForbiddenBoard() : DeepForbiddenBoard = {
      DeepForbiddenBoard(boardField, attackField, Array.tabulate(256)(s => deepFlag(boardField, s, forbiddenField(s))))
    }

}

/**
  * Each field contains a flag indcating whether the putting a stone here is forbidden for any reason.
  */
final case class DeepForbiddenBoard(override val boardField : BoardField, attackField : AttackField, forbiddenField : ForbiddenField)
    extends Board(boardField)

package jalnovio

import jalnovio.notations.SpotFlag

/**
 * One byte per spot, holding a SpotFlag value.
 */
type BoardField = Array[Byte]
type AttackField = Array[AttackPoints]
type ForbiddenField = Array[Byte]

sealed class Board(val boardField : BoardField){

    def validateMove() : Boolean = {
        return false // TODO
    }
    def makeMove() : Board = {
        this // TODO
    }
    def undoMove() : Board = {
        this // TODO
    }

    /**
     * Arrays hash by identity, so two boards with identical cells usually hash differently; the
     * hash follows the array instance, not its contents.
     */
    override def hashCode(): Int = boardField.hashCode
}

/**
 * The default builds a fresh 256-cell array for each instance, one cell per spot of the 16x16 grid
 * that Pos coordinates 0..15 span, all FREE.
 */
class PlainBoard(override val boardField : BoardField = Array.fill[Byte](256)(SpotFlag.FREE))
    extends Board(boardField){

    def calculateAttackBoard() : AttackBoard = {
      throw new Error() // TODO
    }
}

class AttackPoints(private val black3: Byte, 
                   private val black4: Byte,
                   private val black5: Byte,
                   private val white3: Byte, 
                   private val white4: Byte,
                   private val white5: Byte)

/**
  * Each field will contain how many 3, 4, 5's it builds for each side (if it was occupied by them)
  */
class AttackBoard(override val boardField : BoardField, private val attackField : AttackField)
    extends Board(boardField) {

    def calculateForbiddenBoard() : ForbiddenBoard = {
      throw new Error() // TODO
    }
}

/**
  * Each field contains a flag indicating whether the building of a 3,4 is forbidden here or not.
  */
class ForbiddenBoard(override val boardField : BoardField, private val attackField : AttackField, private val forbiddenField : ForbiddenField)
    extends Board(boardField) {

    def calculateDeepForbiddenBoard() : DeepForbiddenBoard = {
      throw new Error() // TODO
    }

}

/**
  * Each field contains a flag indcating whether the putting a stone here is forbidden for any reason.
  */
final case class DeepForbiddenBoard(override val boardField : BoardField, attackField : AttackField, forbiddenField : ForbiddenField)
    extends Board(boardField)

/**
 * -------------------
 * BOARD ILLUSTRATION
 * -------------------
 *
 * 		  0  1  2  3
 * 		+----------
 * 	   0|o  o  o  o  ..
 * 	   1|o  o  o  o  ..
 * 	   2|o  o  o  o  ..
 * 	   3|o  o  o  o  ..
 * 		 :
 * coordinate of the stone is written (x, y)
 * everything starts with 0 being the smallest number
 * 
 * -------------------
 * ATTACKFIELD
 * -------------------
 *
 * An AttackField contains how many 3, 4, 5's it is building on that field for each player.
 *
 */
package jalnovio.notations

/**
 * describes a point on the board
 *
 * @param x horizontal coordinate (0..15)
 * @param y vertical coordinate (0..15)
 */
final case class Pos(x : Byte, y : Byte)

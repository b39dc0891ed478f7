/*
 * Checks that getLoc2 numbers the 3x3 boxes row by row, e.g. row 4, col 7 gives 5.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CellTest {
	@Test
	public void getLoc2NumbersBoxesRowByRow() {
		for(int row=0;row<9;row++) {
			for(int col=0;col<9;col++) {
				assertEquals(col/3+3*(row/3), new Cell(row,col).getLoc2());
			}
		}
	}
}

/*
 * Builds one row of nine cells with chosen candidates, runs a single Group rule on it, then calls
 * updateC and reads candidates or answers back. group() fills the shared cells array and cans()
 * reads a cell's nine candidate slots in digit order, so every test relies on both working on the
 * same cells.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Each rule of Group on one group of nine cells. Cells not named keep the candidates given as rest.
 */
public class GroupTest {
	private static final String all = "123456789";
	private Cell[] cells = new Cell[9];

	/**
	 * Drops each digit missing from a cell's string by setting that slot to Cell.emp; the first
	 * strings go to cells 0 onward, and rest fills the others.
	 */
	private Group group(String rest, String... first) {
		for(int i=0;i<9;i++) {
			cells[i] = new Cell(0,i);
			String cands = i<first.length ? first[i] : rest;
			for(int d=0;d<9;d++) {
				if(cands.indexOf(Group.num[d])<0) cells[i].setCan(Cell.emp,d);
			}
		}
		return new Group(cells,"width",0);
	}

	private String cans(int i) {
		String s = "";
		for(int d=0;d<9;d++) s += cells[i].getCan(d);
		return s;
	}

	@Test
	public void deleatClearsGivenDigit() {
		Group g = group(all);
		cells[0].read("5");
		g.updateG();
		g.deleat();
		g.updateC();
		assertEquals("12346789", cans(1));
		assertEquals(Cell.emp, cans(0));
	}

	@Test
	public void deleat1NakedPair() {
		Group g = group(all,"12","12");
		g.deleat1();
		g.updateC();
		assertEquals("12", cans(0));
		assertEquals("3456789", cans(2));
	}

	@Test
	public void deleat2HiddenPair() {
		// Digits 1 and 2 are candidates only in cells 0 and 1, so those two cells are cut down to
		// 12.
		Group g = group("3456789",all,all);
		g.deleat2();
		g.updateC();
		assertEquals("12", cans(0));
		assertEquals("12", cans(1));
		assertEquals("3456789", cans(2));
	}

	@Test
	public void deleat3TripleAndCycle() {
		Group g = group(all,"123","123","123");
		g.deleat3();
		g.updateC();
		assertEquals("123", cans(2));
		assertEquals("456789", cans(3));
		// Cycle case: no cell holds all three digits, yet 1, 2 and 3 still fill exactly cells 0 to
		// 2.
		g = group(all,"13","12","23");
		g.deleat3();
		g.updateC();
		assertEquals("13", cans(0));
		assertEquals("456789", cans(3));
	}

	@Test
	public void deleat4TripleAndCycle() {
		Group g = group("456789",all,all,all);
		g.deleat4();
		g.updateC();
		assertEquals("123", cans(2));
		assertEquals("456789", cans(3));
		g = group("456789","13456789","12456789","23456789");
		g.deleat4();
		g.updateC();
		assertEquals("13", cans(0));
		assertEquals("12", cans(1));
		assertEquals("23", cans(2));
	}

	@Test
	public void ans1OneCandidateLeft() {
		Group g = group(all,"7");
		g.ans1();
		g.updateC();
		assertEquals("7", cells[0].getAns());
		assertEquals("12345689", cans(1));
	}

	@Test
	public void ans2OneCellAllows() {
		// 7 is left only in cell 0, which gets answer 7 and loses its candidates even though it
		// had all nine.
		Group g = group("12345689",all);
		g.ans2();
		g.updateC();
		assertEquals("7", cells[0].getAns());
		assertEquals(Cell.emp, cans(0));
		assertEquals(Cell.emp, cells[1].getAns());
	}
}

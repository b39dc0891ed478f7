/*
 * Fills the grid with a solved puzzle whose first two cells are left open, builds all 27 groups,
 * runs deleat on each and lists links per digit with LinkMap. Answering one open cell and calling
 * updateL must then empty the dump and shrink the size.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class LinkMapTest {
	private static final String solved = "..4678912672195348198342567859761423426853791713924856961537284287419635345286179";
	private NamberPlace np = new NamberPlace();

	// actionPerformedと同じく: 箱, 列, 行の順に27グループ
	private Group[] groups() {
		Group[] all = new Group[NamberPlace.All_Group];
		for(int loc=0;loc<9;loc++) {
			all[loc] = new Group(np.makeCube(loc),"cube",loc);
			all[loc+9] = new Group(np.makeDepth(loc),"depth",loc);
			all[loc+18] = new Group(np.makeWidth(loc),"width",loc);
		}
		return all;
	}

	/**
	 * Captures what dump prints, restoring System.out even if dump throws, and turns each
	 * non-blank line into a set entry.
	 */
	private HashSet<String> dump(LinkMap map) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			map.dump();
		}finally {
			System.setOut(out);
		}
		HashSet<String> keys = new HashSet<>(Arrays.asList(buf.toString().split("\\R")));
		keys.remove("");
		return keys;
	}

	@Test
	public void strongLinksKeyedByDigitAndReleased() {
		for(int i=0;i<NamberPlace.All_cells;i++) {
			char c = solved.charAt(i);
			np.makeWidth(i/9)[i%9].read(c=='.' ? Cell.emp : String.valueOf(c));
		}
		Group[] all = groups();
		for(Group g : all) g.deleat();
		LinkMap map = new LinkMap(all);
		for(int num=0;num<9;num++) map.makeLinkList(num);
		assertEquals(243, map.getSize());
		// The open cells need 5 and 3 and share box 0 and row 0; they sit in different columns, so
		// no depth key appears.
		assertEquals(new HashSet<>(Arrays.asList("cube,0,3","cube,0,5","width,0,3","width,0,5")), dump(map));
		Cell first = np.makeWidth(0)[0];
		first.setAns("5");
		map.updateL();
		assertEquals(new HashSet<String>(), dump(map));
		assertEquals(239, map.getSize());
		SwingUtilities.getWindowAncestor(first).dispose();
	}
}

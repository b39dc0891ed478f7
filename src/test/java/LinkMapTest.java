import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class LinkMapTest {
	private static final String solved = "..4678912672195348198342567859761423426853791713924856961537284287419635345286179";
	private Cell[] cells = new Cell[NamberPlace.All_cells];

	// actionPerformedと同じく: 箱, 列, 行の順に27グループ
	private Group[] groups() {
		Group[] all = new Group[NamberPlace.All_Group];
		for(int loc=0;loc<9;loc++) {
			Cell[][] members = new Cell[3][9];
			int[] n = new int[3];
			for(Cell c : cells) {
				if(c.getLoc2()==loc) members[0][n[0]++] = c;
				if(c.getLoc(Cell.col)==loc) members[1][n[1]++] = c;
				if(c.getLoc(Cell.row)==loc) members[2][n[2]++] = c;
			}
			all[loc] = new Group(members[0],"cube",loc);
			all[loc+9] = new Group(members[1],"depth",loc);
			all[loc+18] = new Group(members[2],"width",loc);
		}
		return all;
	}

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
			cells[i] = new Cell(i/9,i%9);
			cells[i].read(solved.charAt(i)=='.' ? Cell.emp : String.valueOf(solved.charAt(i)));
		}
		Group[] all = groups();
		for(Group g : all) g.deleat();
		LinkMap map = new LinkMap(all);
		for(int num=0;num<9;num++) map.makeLinkList(num);
		assertEquals(243, map.getSize());
		assertEquals(new HashSet<>(Arrays.asList("cube,0,3","cube,0,5","width,0,3","width,0,5")), dump(map));
		cells[0].setAns("5");
		map.updateL();
		assertEquals(new HashSet<String>(), dump(map));
		assertEquals(239, map.getSize());
	}
}

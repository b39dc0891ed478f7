/*
 * Starts the program, finds its cells and its 解析 button in any showing frame, types a puzzle,
 * clicks the button and compares the 81 cell texts with the solution.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class NamberPlaceTest {
	private Cell[] cells = new Cell[NamberPlace.All_cells];
	private JButton button;

	// 窓の中からセルと解析ボタンを探す
	private void find(Container c) {
		for(Component child : c.getComponents()) {
			if(child instanceof Cell) {
				Cell cell = (Cell)child;
				// Stores each cell at col + size*row, the same row-major order that the puzzle
				// string uses.
				cells[cell.getLoc(Cell.col)+NamberPlace.size*cell.getLoc(Cell.row)] = cell;
			}
			else if(child instanceof JButton && ((JButton)child).getText().equals("解析")) button = (JButton)child;
			// Recurses into every container, since cells and the button can sit inside nested
			// panels.
			if(child instanceof Container) find((Container)child);
		}
	}

	@Test
	public void solvesTypedPuzzle() throws Exception {
		NamberPlace.main(new String[0]);
		String puzzle = "53..7....6..195....98....6.8...6...34..8.3..17...2...6.6....28....419..5....8..79";
		StringBuilder grid = new StringBuilder();
		// invokeAndWait runs the component work on the event thread and blocks until the grid has
		// been read.
		SwingUtilities.invokeAndWait(() -> {
			for(Frame frame : Frame.getFrames()) if(frame.isShowing()) find(frame);
			for(int i=0;i<NamberPlace.All_cells;i++) {
				char c = puzzle.charAt(i);
				cells[i].setText(c=='.' ? Cell.emp : String.valueOf(c));
			}
			button.doClick();
			for(Cell cell : cells) grid.append(cell.getText());
			SwingUtilities.getWindowAncestor(button).dispose();
		});
		assertEquals("534678912672195348198342567859761423426853791713924856961537284287419635345286179", grid.toString());
	}
}

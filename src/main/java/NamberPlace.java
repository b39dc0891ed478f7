/*
 * Builds a window with a 9×9 grid of Cell fields and a button. Pressing it reads each field into
 * its cell, forms 27 groups (nine boxes, columns and rows) that share the same Cell objects, and
 * starts one thread per group plus one LinkMap thread. After all group threads end, each field is
 * set to its cell's answer; the LinkMap thread is not joined.
 */
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class NamberPlace implements ActionListener {
	// グループに渡すセルの整理
	static final int size = 9;
	static final int All_cells = size*size;
	static final int All_Group = size*3;
	private Cell[] cell = new Cell[All_cells];
	private LinkMap map;
	private final String[] group_name = {"cube","depth","width"};

	public static void main(String[] args) {
		// コンストラクタ
		new NamberPlace();
	}
	
	public NamberPlace() {
		// GUI部分
		JFrame frame = new JFrame();
		frame.setSize(600, 400);
		frame.setLayout(null);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Container cp = frame.getContentPane();
		//cellの生成
		JPanel cellP = new JPanel();
		cellP.setBounds(110, 40, 370, 280);
		cellP.setLayout(new GridLayout(size, size));
		for(int row=0;row<size;row++) {
			for(int col=0;col<size;col++) {
				// Cells are stored row-major, so row 2, column 5 is cell[23].
				cell[col+size*row] = new Cell(row,col);
				cellP.add(cell[col+size*row]);
			}
		}
		cp.add(cellP);
		JButton btn = new JButton("解析");
		btn.setBounds(250,330,90,40);
		btn.addActionListener(this);
		cp.add(btn);
		frame.setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		//　cubeを生成
		Group[] cube = new Group[size];
		Group[] depth = new Group[size];
		Group[] width = new Group[size];
		Group[] all = new Group[All_Group];
		Thread[] think = new Thread[All_Group];
		// read must run before the groups are built, because the Group constructor copies each
		// cell's answer and candidates at once.
		for(int i=0;i<All_cells;i++) {
			cell[i].read(cell[i].getText());
		}
		for(int loc=0;loc<size;loc++) {
			cube[loc] = new Group(makeCube(loc),group_name[0],loc);
			depth[loc] = new Group(makeDepth(loc),group_name[1],loc);
			width[loc] = new Group(makeWidth(loc),group_name[2],loc);
		}
		// all holds the boxes at 0–8, the columns at 9–17 and the rows at 18–26.
		for(int i=0;i<size;i++) {
			all[i]=cube[i];
			all[i+size]=depth[i];
			all[i+size+size]=width[i];
		}
		map = new LinkMap(all);
		for(int i=0;i<size;i++) {
			think[i] = new Thread(cube[i]);
			think[i+size] = new Thread(depth[i]);
			think[i+size+size] = new Thread(width[i]);
		}
		Thread highthink = new Thread(map);
		for(int i=0;i<All_Group;i++) {
			think[i].start();
		}
		highthink.start();
		// join runs on the Swing event thread, so results are shown only after every group thread
		// has finished its 100 passes.
		for(int i=0;i<All_Group;i++) {
			try {
				think[i].join();
			}catch(InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		for(int i=0;i<All_cells;i++) {
			cell[i].setText(cell[i].getAns());
		}
		System.out.println(map.getLink_list().size());
		// highthink still changes the map, so hold its lock while reading it.
		synchronized(map) {
			for(String s :map.getLink_list().keySet()) {
			}
		}
		System.out.println("Compleat");
	}
	
	/**
	 * Picks, in row-major order, the nine cells whose box index matches; loc 4 yields cells 30,
	 * 31, 32, 39, 40, 41, 48, 49, 50. Each box, column and row has exactly nine cells, which fills
	 * the array.
	 */
	public Cell[] makeCube(int loc) {
		Cell[] cube = new Cell[size];
		int num=0;
		for(int i=0;i<All_cells;i++) {
			if(cell[i].getLoc2()==loc) {
				cube[num] = cell[i];
				num++;
			}
		}
		return cube;
	}
	
	public Cell[] makeDepth(int loc) {
		Cell[] depth = new Cell[size];
		int num=0;
		for(int i=0;i<All_cells;i++) {
			if(cell[i].getLoc(Cell.col)==loc) {
				depth[num] = cell[i];
				num++;
			}
		}
		return depth;
	}
	
	public Cell[] makeWidth(int loc) {
		Cell[] width = new Cell[size];
		int num=0;
		for(int i=0;i<All_cells;i++) {
			if(cell[i].getLoc(Cell.row)==loc) {
				width[num] = cell[i];
				num++;
			}
		}
		return width;
	}
}

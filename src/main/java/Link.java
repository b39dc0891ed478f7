/*
 * A Link is the set of cells in one group that may still take one digit, under that group's key;
 * isStrong marks the two-cell case and isRelease reports when any of them has an answer, which is
 * when LinkMap drops it.
 */
import java.util.ArrayList;

public class Link {
	//Strong Link
	//Edge
	//の二種が出来るように
	private String key;
	private ArrayList<Cell> cell_link;
	private ArrayList<Integer[]> connect = new ArrayList<>();
	private ArrayList<Integer[]> edge = new ArrayList<>();
	
	public Link(String key,ArrayList<Cell> cell_link) {
		this.cell_link = cell_link;
		this.key = key;
	}
	
	public boolean isStrong() {
		//セルが二つだけならStrong Link
		return cell_link.size()==2;
	}
	
	public boolean isRelease() {
		//いずれかのセルに答えが入っていればtrue
		boolean state = false;
		for(int i=0;i<cell_link.size();i++) {
			if(!cell_link.get(i).getAns().equals(Cell.emp))state=true;
		}
		return state;
	}

	public ArrayList<Cell> getCell_link() {
		return cell_link;
	}
	
	public void setCell_link(ArrayList<Cell> cell_link) {
		this.cell_link = cell_link;
	}
	
	public String getKey() {
		return key;
	}
	
	public void setKey(String key) {
		this.key = key;
	}
	
	public ArrayList<Integer[]> getCPoint() {
		return connect;
	}
	
	/**
	 * Every call rebuilds the list from the current cells.
	 */
	public ArrayList<Integer[]> getEPoint() {
		edge.clear();
		for(int i=0;i<cell_link.size();i++) {
			// Each point is {row, col} of one cell, in cell_link order.
			Integer[] point = new Integer[2];
			point[0] = cell_link.get(i).getLoc(Cell.row);
			point[1] = cell_link.get(i).getLoc(Cell.col);
			edge.add(point);
		}
		return edge;
	}

	

}

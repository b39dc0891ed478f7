/*
 * Each Cell is one field of the 9×9 grid that also keeps its row and column, an answer and a
 * nine-slot candidate array where slot i starts as digit i+1. The Group objects copy these values
 * out, change them and write them back, so read() must run before any group is built.
 */
import javax.swing.JTextField;

public class Cell extends JTextField{
	
	private String answer = emp;//答え	
	private String[] candidate = {"1","2","3","4","5","6","7","8","9"};//候補
	static final String emp = "";
	/**
	 * row and col are the two indexes into location used by getLoc.
	 */
	static final int row = 0;
	static final int col = 1;
	private int[] location = new int[2];
	static final int cube_size = 3;
	static final int row_and_col = 2;
	static final int left_or_up = 3;
	static final int center = 6;
	
	public Cell(int row,int col) {
		super(emp);
		this.location[0] = row;
		this.location[1] = col;
	}
	
	public void read(String ans){
		//　答えを読み取って格納する
		//　答えが所与なので、候補を消す
		answer = ans;
		// A non-emp answer empties all nine candidates, since the cell is decided; an emp answer
		// leaves the candidates as they are.
		if(!answer.equals(emp)) {
			for(int i=0;i<candidate.length;i++) {
				candidate[i] = emp;
			}
		}
	}
	
	public String getAns(){
		// read()にセットされた答えを読み取る
		return answer;
	}



	public void setAns(String ans) {
		// Groupが出した解答を格納のために受け取る
		answer = ans;
	}
	
	public String getCan(int i) {
		// Groupが使うための候補取り出し口
		return candidate[i];
	}
	
	public void setCan(String can,int i) {
		// 同
		candidate[i] = can;
	}
	
	public int getLoc(int row_or_col) {
		return location[row_or_col];
	}
	
	/**
	 * Maps row and column each to a band 0–2 (below 3, below 6, else) and returns colBand +
	 * 3*rowBand; row 4, col 7 gives bands 1 and 2, so box 5.
	 */
	public int getLoc2() {
		int[] location2 = new int[2];
		if(location[0]<center-cube_size)location2[0]=0;
		else if(location[0]<center)location2[0]=1;
		else location2[0]=2;
		if(location[1]<center-cube_size)location2[1]=0;
		else if(location[1]<center)location2[1]=1;
		else location2[1]=2;
		return location2[1]+cube_size*location2[0];
	}
}

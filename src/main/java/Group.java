/*
 * Holds the nine cells of one row, column or box and solves within them on copies: anss[r] is the
 * r-th cell's answer and cans[r][c] is its candidate for digit c+1. run() repeats a pass that
 * reads from the cells, applies eliminations and single-answer rules, then writes back, holding
 * the Group.class lock for the whole pass because each cell is shared by three groups on separate
 * threads. Each rule that needs counts calls updateP first. LinkMap reads the arrays through
 * makeKey and makeLink to list, per digit, the cells that may still take it.
 */
import java.util.ArrayList;

public class Group implements Runnable{
	// グループはセルの答えと候補を対として
	// セルはグループごとに3つの群に属する
	// グループを作成してマトリックスを作り、それを解析する
	
	static final String[] num = {"1","2","3","4","5","6","7","8","9"};
	private final int comb = 8;
	private final int delta = 7;
	
	private Cell[] cells = new Cell[comb+1];
	private String[] anss = new String[comb+1];
	private String[][] cans = new String[comb+1][comb+1];
	/**
	 * possible1[r] counts candidates left in cell r and possible2[c] counts cells that may still
	 * take digit c+1; both hold only right after updateP.
	 */
	private int[] possible1 = new int[comb+1];
	private int[] possible2 = new int[comb+1];
	private Link link;
	private String name;
	private int loc;
	private String key;

	public Group(Cell[] group,String name,int loc) {
		//コンストラクタ
		this.cells=group;
		this.name = name;
		this.loc = loc;
		// The constructor copies the cells at once, so their read() must already have run.
		updateG();
	}
	
	public synchronized void updateG() {
		// ans,canを呼び込んでそれらを格納するメソッド
		// Cell側からGroup側のインスタンス変数へ
		for(int row=0;row<=comb;row++) {
			anss[row] = cells[row].getAns();
			for(int col=0;col<=comb;col++) {
				cans[row][col] = cells[row].getCan(col);
			}
		}
	}
	
	/**
	 * Writes every slot back. run() holds the lock that all groups share from updateG to here, so no
	 * other group changes these cells in between.
	 */
	public synchronized void updateC() {
		// ans,canを代入するメソッド
		// Group側からCell側へ
		for(int row=0;row<=comb;row++) {
			cells[row].setAns(anss[row]);
			for(int col=0;col<=comb;col++) {
				cells[row].setCan(cans[row][col],col);
			}
		}
	}
	
	private synchronized void updateP() {
		//候補が残っている数を記録
		//possible1は行,possible2は列についての記録
		for(int row=0;row<NamberPlace.size;row++) {
			possible1[row] = 0;
			for(int col=0;col<NamberPlace.size;col++) {
				if(!cans[row][col].equals(Cell.emp)) {
					possible1[row]++;
				}
			}
		}
		for(int col=0;col<NamberPlace.size;col++) {
			possible2[col] = 0;
			for(int row=0;row<NamberPlace.size;row++) {
				if(!cans[row][col].equals(Cell.emp)) {
					possible2[col]++;
				}
			}
		}
	}
	
	/**
	 * Collects the cells whose slot i is not emp, i.e. those that may still take digit i+1; i is
	 * used unreduced as a column, so it must be 0–8. Fewer than two such cells give null, and the
	 * result is also kept in the link and key fields.
	 */
	public synchronized Link makeLink(int i) {
		key = makeKey(i);
		int col = i;
		ArrayList<Cell> cell_link = new ArrayList<>();
		int row;
		for(row=0;row<NamberPlace.size;row++) {
			if(!cans[row][col].equals(Cell.emp)) {
				cell_link.add(cells[row]);
			}
		}
		if(cell_link==null||cell_link.size()<=1) {
			link = null;
		}
		else link = new Link(key,cell_link);
		return link;
	}
	
	/**
	 * Folds i into 0–8 by subtracting size once or twice, so i must be 0–26; with name cube, loc 4
	 * and i 15 it gives "cube,4,7".
	 */
	public synchronized String makeKey(int i) {
		int separate = NamberPlace.size;
		if(i>=separate) {
			if(i<separate+separate) i-=separate;
			else i = i-separate-separate;
		}
		return name+","+loc+","+num[i];
	}
	
	/**
	 * A cell with one candidate left takes it as its answer, and that digit's whole column is
	 * emptied, the cell's own slot included, so the digit is not placed again here.
	 */
	public synchronized void ans1() {
		//唯一の答え→その列の快方を削除(1桁の場合)
		updateP();
		for(int row=0;row<NamberPlace.size;row++) {
			if(possible1[row]==1) {//rowにある一択を探す
				for(int col=0;col<NamberPlace.size;col++) {
					if(!cans[row][col].equals(Cell.emp)) {//一択の場所を探す
						anss[row] = cans[row][col];//答えを記録
						for(int row1=0;row1<NamberPlace.size;row1++) {
							cans[row1][col] = Cell.emp;//選択肢を削除
						}
					}				
				}
			}
		}
	}
	
	/**
	 * A digit that only one cell can still take becomes that cell's answer, and all of that cell's
	 * candidates are cleared.
	 */
	public synchronized void ans2() {
		//唯一の答え→その行の快方を削除(1桁の場合)
		updateP();
		for(int col=0;col<NamberPlace.size;col++) {
			if(possible2[col]==1) {//colにある一択を探す
				for(int row=0;row<NamberPlace.size;row++) {
					if(!cans[row][col].equals(Cell.emp)) {//一択の場所を探す
						anss[row] = cans[row][col];//答えを記録
						for(int col1=0;col1<NamberPlace.size;col1++) {
							cans[row][col1] = Cell.emp;//選択肢を削除
						}
					}				
				}
			}
		}
	}
	
	/**
	 * Clears any slot equal to an answer already set in this group; an answer 5 in any cell
	 * empties the slot for 5 in all nine cells.
	 */
	public synchronized void deleat() {
		//答えが出ている場合に、そのグループの残りの快方を削除
		for(int row1=0;row1<NamberPlace.size;row1++) {
			if(!anss[row1].equals(Cell.emp)) {//答えがセット済み
				for(int col=0;col<NamberPlace.size;col++) {//その列をめぐる
					for(int row2=0;row2<NamberPlace.size;row2++) {//その列をチェック
						if(anss[row1].equals(cans[row2][col])) cans[row2][col]=Cell.emp;
						//セット済みと同じ快方があれば削除
					}
				}
			}
		}
	}
	
	/**
	 * If two cells each have exactly two candidates in the same two digit columns, those digits
	 * must go to them and are cleared from the other seven; cells 1 and 6 both left with 4 and 8
	 * clear slots 3 and 7 elsewhere.
	 */
	public synchronized void deleat1() {
		//候補が二つの並が二つある→他の行のその列を削除
		updateP();
		for(int row1=0;row1<NamberPlace.size-1;row1++) {
			for(int row2=row1+1;row2<NamberPlace.size;row2++) {
				if(possible1[row1]==2&&possible1[row2]==2) {//候補が二つの並がrow1とrow2に存在
					for(int col1=0;col1<NamberPlace.size-1;col1++) {
						for(int col2=col1+1;col2<NamberPlace.size;col2++) {
							if(!cans[row1][col1].equals(Cell.emp)
									&&!cans[row2][col1].equals(Cell.emp)
									&&!cans[row1][col2].equals(Cell.emp)
									&&!cans[row2][col2].equals(Cell.emp)) {
								if(cans[row1][col1].equals(cans[row2][col1])
										&&cans[row1][col2].equals(cans[row2][col2])) {
									for(int row=0;row<NamberPlace.size;row++) {
										if(row!=row1&&row!=row2) {
											cans[row][col1] = Cell.emp;
											cans[row][col2] = Cell.emp;
										}
									}
								}
							}
						}
					}
				}	
			}
		}
	}
	
	/**
	 * Mirror of deleat1 on digits: two digits that can each go only in the same two cells force
	 * those cells, so every other candidate in them is cleared.
	 */
	public synchronized void deleat2() {
		//候補が二つの列が二つある→他の列のその行を削除
		updateP();
		for(int col1=0;col1<NamberPlace.size-1;col1++) {
			for(int col2=col1+1;col2<NamberPlace.size;col2++) {
				if(possible2[col1]==2&&possible2[col2]==2) {//候補が二つの列がcol1とcol2に存在
					for(int row1=0;row1<NamberPlace.size-1;row1++) {
						for(int row2=row1+1;row2<NamberPlace.size;row2++) {
							if(!cans[row1][col1].equals(Cell.emp)
									&&!cans[row2][col1].equals(Cell.emp)
									&&!cans[row1][col2].equals(Cell.emp)
									&&!cans[row2][col2].equals(Cell.emp)) {
								if(cans[row1][col1].equals(cans[row2][col1])
										&&cans[row1][col2].equals(cans[row2][col2])) {
									for(int col=0;col<NamberPlace.size;col++) {
										if(col!=col1&&col!=col2) {
											cans[row1][col] = Cell.emp;
											cans[row2][col] = Cell.emp;
										}
									}
								}
							}
						}
					}
				}	
			}
		}
	}
	
	//３行の候補が全く重なる場合に他の行からその３種の重複を削除
	public synchronized void deleat3() {
		// In the three-candidate case the nine checks require each of the three chosen digits to
		// be open in all three cells before clearing them from the other six.
		updateP();
		for(int row1=0;row1<NamberPlace.size-2;row1++) {
			for(int row2=row1+1;row2<NamberPlace.size-1;row2++) {
				for(int row3=row2+1;row3<NamberPlace.size;row3++) {
					if(possible1[row1]==3&&possible1[row2]==3&&possible1[row3]==3) {
						for(int col1=0;col1<NamberPlace.size-2;col1++) {
							for(int col2=col1+1;col2<NamberPlace.size-1;col2++) {
								for(int col3=col2+1;col3<NamberPlace.size;col3++) {
									if(!cans[row1][col1].equals(Cell.emp)
											&&!cans[row2][col1].equals(Cell.emp)
											&&!cans[row3][col1].equals(Cell.emp)
											&&!cans[row1][col2].equals(Cell.emp)
											&&!cans[row2][col2].equals(Cell.emp)
											&&!cans[row3][col2].equals(Cell.emp)
											&&!cans[row1][col3].equals(Cell.emp)
											&&!cans[row2][col3].equals(Cell.emp)
											&&!cans[row3][col3].equals(Cell.emp)) {
										if(cans[row1][col1].equals(cans[row2][col1])
												&&cans[row2][col1].equals(cans[row3][col1])
												&&cans[row1][col2].equals(cans[row2][col2])
												&&cans[row2][col2].equals(cans[row3][col2])
												&&cans[row1][col3].equals(cans[row2][col3])
												&&cans[row2][col3].equals(cans[row3][col3])) {
											for(int row=0;row<NamberPlace.size;row++) {
												if(row!=row1&&row!=row2&&row!=row3) {
													cans[row][col1] = Cell.emp;
													cans[row][col2] = Cell.emp;
													cans[row][col3] = Cell.emp;
												}
											}
										}
									}
								}
							}
						}
					}else if(possible1[row1]==2&&possible1[row2]==2&&possible1[row3]==2) {
						// Cyclic case: three two-candidate cells shaped row1 {col1,col3}, row2
						// {col1,col2}, row3 {col2,col3} also lock those three digits to these
						// cells.
						for(int col1=0;col1<NamberPlace.size-2;col1++) {
							for(int col2=col1+1;col2<NamberPlace.size-1;col2++) {
								for(int col3=col2+1;col3<NamberPlace.size;col3++) {
									if(!cans[row1][col1].equals(Cell.emp)
											&&!cans[row2][col1].equals(Cell.emp)
											&&!cans[row2][col2].equals(Cell.emp)
											&&!cans[row3][col2].equals(Cell.emp)
											&&!cans[row1][col3].equals(Cell.emp)
											&&!cans[row3][col3].equals(Cell.emp)) {
										if(cans[row1][col1].equals(cans[row2][col1])
												&&cans[row2][col2].equals(cans[row3][col2])
												&&cans[row3][col3].equals(cans[row1][col3])) {
											for(int row=0;row<NamberPlace.size;row++) {
												if(row!=row1&&row!=row2&&row!=row3) {
													cans[row][col1] = Cell.emp;
													cans[row][col2] = Cell.emp;
													cans[row][col3] = Cell.emp;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	//３列の候補が全く重なる場合に他の列からその３種の重複を削除
	public synchronized void deleat4() {
		// Same as deleat3 with roles swapped: three digits confined to the same three cells, fully
		// or in the cyclic pattern, clear every other candidate from those cells.
		updateP();
		for(int col1=0;col1<NamberPlace.size-2;col1++) {
			for(int col2=col1+1;col2<NamberPlace.size-1;col2++) {
				for(int col3=col2+1;col3<NamberPlace.size;col3++) {
					if(possible2[col1]==3&&possible2[col2]==3&&possible2[col3]==3) {
						for(int row1=0;row1<NamberPlace.size-2;row1++) {
							for(int row2=row1+1;row2<NamberPlace.size-1;row2++) {
								for(int row3=row2+1;row3<NamberPlace.size;row3++) {
									if(!cans[row1][col1].equals(Cell.emp)
											&&!cans[row2][col1].equals(Cell.emp)
											&&!cans[row3][col1].equals(Cell.emp)
											&&!cans[row1][col2].equals(Cell.emp)
											&&!cans[row2][col2].equals(Cell.emp)
											&&!cans[row3][col2].equals(Cell.emp)
											&&!cans[row1][col3].equals(Cell.emp)
											&&!cans[row2][col3].equals(Cell.emp)
											&&!cans[row3][col3].equals(Cell.emp)) {
										if(cans[row1][col1].equals(cans[row2][col1])
												&&cans[row2][col1].equals(cans[row3][col1])
												&&cans[row1][col2].equals(cans[row2][col2])
												&&cans[row2][col2].equals(cans[row3][col2])
												&&cans[row1][col3].equals(cans[row2][col3])
												&&cans[row2][col3].equals(cans[row3][col3])) {
											for(int col=0;col<NamberPlace.size;col++) {
												if(col!=col1&&col!=col2&&col!=col3) {
													cans[row1][col] = Cell.emp;
													cans[row2][col] = Cell.emp;
													cans[row3][col] = Cell.emp;
												}
											}
										}
									}
								}
							}
						}
					}else if(possible2[col1]==2&&possible2[col2]==2&&possible2[col3]==2) {
						for(int row1=0;row1<NamberPlace.size-2;row1++) {
							for(int row2=row1+1;row2<NamberPlace.size-1;row2++) {
								for(int row3=row2+1;row3<NamberPlace.size;row3++) {
									if(!cans[row1][col1].equals(Cell.emp)
											&&!cans[row2][col1].equals(Cell.emp)
											&&!cans[row2][col2].equals(Cell.emp)
											&&!cans[row3][col2].equals(Cell.emp)
											&&!cans[row1][col3].equals(Cell.emp)
											&&!cans[row3][col3].equals(Cell.emp)) {
										if(cans[row1][col1].equals(cans[row2][col1])
												&&cans[row2][col2].equals(cans[row3][col2])
												&&cans[row3][col3].equals(cans[row1][col3])) {
											for(int col=0;col<NamberPlace.size;col++) {
												if(col!=col1&&col!=col2&&col!=col3) {
													cans[row1][col] = Cell.emp;
													cans[row2][col] = Cell.emp;
													cans[row3][col] = Cell.emp;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	//候補の削除と答えの確定を100回繰り返す
	@Override
	public void run() {
		// Each pass starts with updateG because other groups may have written to shared cells
		// since the last pass, and ends with updateC so these results reach them; yield lets
		// another group take the lock.
		for(int c=0;c<100;c++) {
			synchronized(Group.class) {
				updateG();
				deleat();
				deleat1();
				deleat2();
				deleat3();
				deleat4();
				ans1();
				ans2();
				updateC();
			}
			Thread.yield();
		}
	}
}

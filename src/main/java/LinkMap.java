/*
 * Gathers, digit by digit, the Link of each of the 27 groups into link_list by group key, keeps
 * two-cell links also in str_list, and drops links once any of their cells has an answer. run()
 * does this 10 times for digits 0–8 on its own thread alongside the groups, printing the strong
 * keys.
 */
import java.util.HashMap;

public class LinkMap implements Runnable {
	//LINKの羅列からLinkMapを作成
	private Group[] group = new Group[NamberPlace.All_Group];
	private HashMap<String,Link> link_list = new HashMap<>();
	private HashMap<String,Link> str_list = new HashMap<>();
	private int[][][] map = new int[NamberPlace.size][NamberPlace.size][NamberPlace.size];
	
	public LinkMap(Group[] all) {
		group = all;
	}
	
	synchronized void makeLinkList(int num) {
		for(int i=0;i<NamberPlace.All_Group;i++) {
			String key = group[i].makeKey(num);
			Link link = group[i].makeLink(num);
			if(key==null&&link==null);
			else {
				link_list.put(key, link);
				if(link!=null&&link.isStrong()) {
					str_list.put(key,link);
				}
				else {
					str_list.put(null,null);
				}
			}
		}
	}
	
	synchronized void updateL() {
		//答えが入ったlinkを削除
		for(Link link : str_list.values().toArray(new Link[0])) {
			if(link!=null&&link.isRelease()) str_list.remove(link.getKey());
		}
		for(Link link : link_list.values().toArray(new Link[0])) {
			if(link!=null&&link.isRelease()) {
				link_list.remove(link.getKey());
			}
		}
	}
	
	public int getSize() {
		return link_list.size();
	}
	
	public synchronized void dump() {
		for(String key : str_list.keySet()) {
			if(key!=null)
				System.out.println(key);
		}
	}

	public HashMap<String, Link> getLink_list() {
		return link_list;
	}

	public void setLink_list(HashMap<String, Link> link_list) {
		this.link_list = link_list;
	}

	@Override
	public void run() {
		for(int c=0;c<10;c++) {
			for(int i=0;i<NamberPlace.size;i++) {
				makeLinkList(i);
				updateL();
				dump();
			}
			Thread.yield();
		}
	}	
}

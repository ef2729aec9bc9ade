/*
 * Demo entry point that builds a frame holding a string list and the default JTree, each in its
 * own scroll pane and each given a searcher, so typing into either opens the search popup.
 */
package nc.ui.pub.beans.searcher;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.WindowConstants;

public class SearcherExample {
	
	public static void main(String... strings) {
		JFrame f = new JFrame("test");
		
		JList list = new JList(new String[]{"a","ab","abc","abcd", "ab","abc","abcd", "ab","abc","abcd", "ab","abc","abcd", "ab","abc","abcd", "ab","abc","abcd", "ab","abc","abcd", "ab","abc","abcd"});
		ListItemSearcher searcher = new ListItemSearcher(list);
		searcher.setSearchHint("请输入：");
		
		JScrollPane listPane = new JScrollPane(list);
		listPane.setBounds(50, 50, 50, 200);
		
		
		
		JTree tree = new JTree();
		new TreeNodeSearcher(tree);
		
		
		JScrollPane treePane = new JScrollPane(tree);
		treePane.setBounds(250, 50, 200, 200);
		
		
		
		// The null layout means the scroll panes are placed only by their setBounds calls.
		f.getContentPane().setLayout(null);
		f.getContentPane().add(listPane);
		f.getContentPane().add(treePane);
		
		f.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		f.setSize(600, 400);
		f.setVisible(true);
	}
}

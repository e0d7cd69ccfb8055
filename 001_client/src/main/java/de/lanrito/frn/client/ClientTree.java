package de.lanrito.frn.client;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The client tree.
 */
public class ClientTree extends JTree implements TreeExpansionListener,
		TreeSelectionListener {

	private static final long serialVersionUID = 1L;

	private static Log log = LogFactory.getLog(ClientTree.class);

	/**
	 * Paths are kept as label strings, not TreePath objects, so they still match after the model
	 * is rebuilt with new node objects. Two nodes with identical label paths cannot be told apart.
	 */
	private ArrayList<String> savedExpandedPaths = new ArrayList<String>();
	private ArrayList<String> expandedPaths = new ArrayList<String>();

	private String savedSelectedPath = new String();
	private String selectedPath = new String();

	public ClientTree() {
		super(new DefaultMutableTreeNode(TRayS.NTeDI()
				.atiMe()));
		setLargeModel(true);
		addTreeExpansionListener(this);
		addTreeSelectionListener(this);
	}

	@Override
	public void treeExpanded(TreeExpansionEvent event) {
		// cheap way to make the tree expanded state not being lost after an
		// update: whenever an element is expanded, its path is being saved

		expandedPaths.add(pathToString(event.getPath()));
	}

	@Override
	public void treeCollapsed(TreeExpansionEvent event) {
		// remove the path entry for this element and for all elements below

		String path = pathToString(event.getPath());
		expandedPaths.remove(path);

		// Matches are collected first and removed afterwards, because removing from expandedPaths
		// while iterating it would throw ConcurrentModificationException.
		ArrayList<String> deleteList = new ArrayList<String>();
		Iterator<String> iter;

		// Dropping the trailing "]" turns "[root, a]" into "[root, a", which matches the collapsed
		// path itself, including duplicates, and descendants such as "[root, a, b]".
		path = path.substring(0, path.length() - 1);
		iter = expandedPaths.iterator();
		while (iter.hasNext()) {
			String s = iter.next();
			if (s.equals(path + "]") || s.startsWith(path + ", "))
				deleteList.add(s);
		}

		iter = deleteList.iterator();
		while (iter.hasNext()) {
			expandedPaths.remove(iter.next());
		}
	}

	@Override
	public void valueChanged(TreeSelectionEvent event) {
		selectedPath = pathToString(event.getPath());
	}

	/**
	 * Call after the tree content has been replaced. The order matters: the live state is copied
	 * to the saved lists first, then expandedPaths is cleared, and restoreNode re-expands nodes.
	 * Each expansion fires treeExpanded, which refills expandedPaths with only the paths that
	 * still exist.
	 */
	public final void reapplyState() {
		// from the last restore, we have a list of paths (saved expanded
		// paths). if the
		// tree expansion was not initiated by the user directly (but by the
		// user by
		// changing the selection or the tree expansion), a certain elements path
		// might
		// still be set as "save expanded", eventhough the element is not
		// expanded anymore.
		// to remove the "deleted" elements from the saved expanded list, the
		// last restored
		// expanded paths are set as the new saved expanded paths

		savedExpandedPaths = new ArrayList<String>();
		for (Iterator<String> i = expandedPaths.iterator(); i.hasNext(); ) {
			String s = new String(i.next());
			savedExpandedPaths.add(s);
		}

		savedSelectedPath = new String(selectedPath);

		expandedPaths = new ArrayList<String>();
		restoreNode((JTree) this, new TreePath(
				((DefaultTreeModel) getModel()).getRoot()));
	}

	private void restoreNode(JTree tree, TreePath path) {
		// restores the expanded and selected state of this node and all
		// nodes below from the state saved before the tree update

		String pathList = pathToString(path);

		// Children are restored before the node itself, so the whole subtree is handled before
		// this node is expanded or selected.
		TreeNode tn = (TreeNode) path.getLastPathComponent();
		if (tn.getChildCount() >= 0) {
			Enumeration en = tn.children();
			while (en.hasMoreElements()) {
				DefaultMutableTreeNode n = (DefaultMutableTreeNode) en
						.nextElement();
				TreePath childPath = path.pathByAddingChild(n);
				restoreNode(tree, childPath);
			}
		}

		if (pathList != null) {
			if (savedExpandedPaths.contains(pathList))
				tree.expandPath(path);
			if (savedSelectedPath.equals(pathList))
				tree.setSelectionPath(path);
		}
	}

	/**
	 * For example, a root labelled "S" with a child "R" gives "[S, R]".
	 */
	private static String pathToString(TreePath path) {
		// for converting a tree path to a human readable string,
		// node labels separated by ", " and enclosed in brackets

		StringBuffer s = new StringBuffer("[");

		int pcount = path.getPathCount();
		for (int i = 0; i < pcount; i++) {
			if (i > 0) {
				s.append(", ");
			}
			DefaultMutableTreeNode p = (DefaultMutableTreeNode) path
					.getPathComponent(i);
			String label = nodeLabel(p);
			s.append(label);
		}
		s.append("]");

		return s.toString();
	}

	/**
	 * A node with a null user object reaches uobj.toString() and throws NullPointerException.
	 */
	private static String nodeLabel(DefaultMutableTreeNode a) {
		// For a given node, returns its human readable string
		// representation based on what the node represents.

		Object uobj = a.getUserObject();

		String result;

		if (uobj instanceof BANnE) {
			result = ((BANnE) uobj).RtHER();
		} else if (uobj instanceof FIEsT) {
			result = ((FIEsT) uobj).ecTAx();
		} else if (uobj instanceof GaRdi) {
			result = ((GaRdi) uobj).ioNsh();
		} else {
			// If we don't have special handling for the object type
			// just use the default toString() conversion.
			result = uobj.toString();
		}

		return result;
	}
}

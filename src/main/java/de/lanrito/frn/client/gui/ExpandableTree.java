/*
 * Keeps track of which nodes of a JTree are open and which one is selected, and can reapply that
 * state to the current nodes. It matches nodes by a text path built from their labels, not by node
 * identity. The expansion and selection listeners keep expandedPaths and selectedPath up to date.
 * ai() copies them into the restore fields, clears expandedPaths, and then walks the whole tree,
 * expanding and selecting every node whose path string matches. Two sibling nodes with the same
 * label produce the same path string, so they share one entry. Every node must be a
 * DefaultMutableTreeNode for the casts in pathString to succeed.
 */
package de.lanrito.frn.client.gui;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.logging.LogFactory;

public class ExpandableTree extends JTree implements TreeExpansionListener, TreeSelectionListener
{
	private static final long serialVersionUID = 1L;

	static
	{
		LogFactory.getLog(ExpandableTree.class);
	}

	/**
	 * Snapshot taken by ai(). It is read only while restoreNode walks the tree.
	 */
	private ArrayList<String> restoreExpanded = new ArrayList<String>();
	/**
	 * Path strings of the nodes that are currently expanded. treeExpanded adds to it, and
	 * treeCollapsed removes a path together with every path beneath it.
	 */
	private ArrayList<String> expandedPaths = new ArrayList<String>();
	private String restoreSelected = new String();
	private String selectedPath = new String();

	public ExpandableTree()
	{
		// The root's label becomes the first element of every path string, so the expanded paths
		// only match again if the root keeps the same label.
		super(new DefaultMutableTreeNode(de.lanrito.frn.client.IniFile.NTeDI().OnOpe()));
		this.setLargeModel(true);
		this.addTreeExpansionListener(this);
		this.addTreeSelectionListener(this);
		// A JTree shows cell tooltips only after it is registered with the ToolTipManager.
		ToolTipManager.sharedInstance().registerComponent(this);
	}

	public void treeExpanded(TreeExpansionEvent event)
	{
		// The path is appended without a duplicate check, and a collapse removes only the first
		// equal entry.
		this.expandedPaths.add(pathString(event.getPath()));
	}

	public void treeCollapsed(TreeExpansionEvent event)
	{
		String pathList = pathString(event.getPath());
		this.expandedPaths.remove(pathList);
		ArrayList<String> toRemove = new ArrayList<String>();
		// Replacing the closing "]" with ", " lets "[root, a, " match descendants such as "[root, a, b]".
		pathList = pathList.substring(0, pathList.length() - 1) + ", ";
		// Matches are gathered first and removed afterwards, because removing from the list while
		// iterating over it would throw ConcurrentModificationException. For example, collapsing
		// "[root, a]" removes "[root, a, b]" and "[root, a, b, c]" but leaves "[root, ab]" in
		// place.
		Iterator<String> expandedIter = this.expandedPaths.iterator();
		while (expandedIter.hasNext()) {
			String anExpanded = expandedIter.next();
			if (anExpanded.startsWith(pathList)) {
				toRemove.add(anExpanded);
			}
		}
		expandedIter = toRemove.iterator();
		while (expandedIter.hasNext()) {
			this.expandedPaths.remove(expandedIter.next());
		}
	}

	public void valueChanged(TreeSelectionEvent e)
	{
		this.selectedPath = pathString(e.getPath());
	}

	public final void ai()
	{
		this.restoreExpanded = new ArrayList<String>();
		Iterator<String> expandedIter = this.expandedPaths.iterator();
		while (expandedIter.hasNext()) {
			String anExpanded = new String(expandedIter.next());
			this.restoreExpanded.add(anExpanded);
		}
		this.restoreSelected = new String(this.selectedPath);
		// Cleared because each expandPath call during the restore fires treeExpanded, which adds
		// the restored paths back. Without clearing, every entry would be listed twice.
		this.expandedPaths = new ArrayList<String>();

		// Requires the model to be a DefaultTreeModel; any other model type throws
		// ClassCastException here.
		restoreNode(this, new TreePath(((DefaultTreeModel) this.getModel()).getRoot()));
	}

	private void restoreNode(JTree tree, TreePath path)
	{
		String pathString = pathString(path);

		TreeNode node = (TreeNode) path.getLastPathComponent();

		if (node.getChildCount() >= 0)
		{
			// Children are handled before the node itself. expandPath also makes the path's
			// ancestors viewable, so a listed descendant is never left hidden by this order.
			Enumeration<?> en = node.children();
			while (en.hasMoreElements())
			{
				DefaultMutableTreeNode subnode = (DefaultMutableTreeNode) en.nextElement();
				TreePath subpath = path.pathByAddingChild(subnode);
				restoreNode(tree, subpath);
			}
		}
		if (pathString != null)
		{
			if (this.restoreExpanded.contains(pathString)) {
				tree.expandPath(path);
			}
			if (this.restoreSelected.equals(pathString)) {
				tree.setSelectionPath(path);
			}
		}
	}

	private static String pathString(TreePath path)
	{
		// Builds the same shape as a List's toString. For example, a root labelled "Net" with a
		// child "A" gives "[Net, A]".
		StringBuilder pathList = new StringBuilder("[");
		DefaultMutableTreeNode node;
		int pathCount = path.getPathCount();
		for (int i1 = 0; i1 < pathCount; i1++)
		{
			if (i1 > 0) {
				pathList.append(", ");
			}
			node = (DefaultMutableTreeNode) path.getPathComponent(i1);
			pathList.append(nodeLabel(node));
		}
		pathList.append("]");
		return pathList.toString();
	}

	private static String nodeLabel(DefaultMutableTreeNode node)
	{
		// Known user-object types supply their own label method, and anything else falls back to
		// toString. Every node therefore needs a non-null user object.
		Object userObject = node.getUserObject();

		String asLabel;
		if (userObject instanceof de.lanrito.frn.client.auDGE) {
			asLabel = ((de.lanrito.frn.client.auDGE) userObject).tiNSL();
        } else if (userObject instanceof de.lanrito.frn.client.RablY) {
        	asLabel = ((de.lanrito.frn.client.RablY) userObject).YaNpr();
        } else if (userObject instanceof de.lanrito.frn.client.ClientEntry) {
        	asLabel = ((de.lanrito.frn.client.ClientEntry) userObject).LkWAL();
        } else {
        	asLabel = userObject.toString();
        }

		return asLabel;
	}

    /**
     * Expands or collapses every node under the root. Each change fires the expansion listeners,
     * so expandedPaths follows along.
     */
    public final void ecTAx(boolean expanded)
    {
        TreeNode root = (TreeNode) this.getModel().getRoot();
        setNodeExpanded(new TreePath(root), expanded);
    }

    @SuppressWarnings("unchecked")
    private void setNodeExpanded(TreePath path, boolean expanded)
    {
        // Works depth-first, handling descendants before their parent. When collapsing, inner
        // nodes are closed before the outer ones. When expanding, each inner node's ancestors are
        // opened along the way.
        TreeNode node = (TreeNode) path.getLastPathComponent();
        if (node.getChildCount() >= 0)
        {
            Enumeration<TreeNode> enumeration = (Enumeration<TreeNode>) node.children();
            while (enumeration.hasMoreElements())
            {
                TreeNode n = enumeration.nextElement();
                TreePath p = path.pathByAddingChild(n);
                setNodeExpanded(p, expanded);
            }
        }
        if (expanded) {
            this.expandPath(path);
        } else {
            this.collapsePath(path);
        }
    }
}

/*
 * Preserves a JTree's expansion and selection across model reloads by remembering them as strings
 * of node labels, which can match replacement nodes whose labels agree. The expansion and
 * selection callbacks keep a live list of expanded path strings and the last selected path string.
 * reload() snapshots both, empties the live list and walks the model, expanding and selecting
 * every path whose string matches the snapshot. Because expandPath fires treeExpanded, that walk
 * refills the live list itself.
 */
package de.lanrito.frn.client;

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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExpandableTree extends JTree implements TreeExpansionListener,
    TreeSelectionListener {
  private static final Log LOGGER = LogFactory.getLog(ExpandableTree.class);
  private static final long serialVersionUID = 1L;
  private ArrayList<String>     savedExpanded = new ArrayList<>();
  /**
   * Strings in pathToString form for the currently expanded nodes; a collapse removes the node and
   * all its descendants.
   */
  private ArrayList<String>     expandedPaths = new ArrayList<>();
  private String                savedSelected = new String();
  private String                selectedPath  = new String();

  public ExpandableTree() {
    super(new DefaultMutableTreeNode(rvErs.NTeDI().BANnE()));
    setLargeModel(true);
    addTreeExpansionListener(this);
    addTreeSelectionListener(this);
    // need to register for tooltips to work
    ToolTipManager.sharedInstance().registerComponent(this);
  }

  @Override
  public void treeExpanded(final TreeExpansionEvent event) {
    expandedPaths.add(pathToString(event.getPath()));
  }

  @Override
  public void treeCollapsed(final TreeExpansionEvent event) {
    // Expanded descendants are dropped too. Otherwise reload would expand them, and since
    // expandPath on a descendant also opens its ancestors, it would reopen this node.
    String path = pathToString(event.getPath());

    expandedPaths.remove(path);

    ArrayList<String> descendants = new ArrayList<>();

    // replace the closing bracket by the separator so only descendant paths match as prefix
    path = path.substring(0, path.length() - 1) + ", ";

    // Example: "[Root, A]" becomes "[Root, A, ", which matches "[Root, A, B]" but not the sibling
    // "[Root, AB]". Matches are gathered first and removed afterwards, so the list is not changed
    // while it is being iterated.
    Iterator<String> iter = expandedPaths.iterator();
    String           otherPath;

    while (iter.hasNext()) {
      if ((otherPath = iter.next()).startsWith(path)) {
        descendants.add(otherPath);
      }
    }

    iter = descendants.iterator();
    while (iter.hasNext()) {
      expandedPaths.remove(iter.next());
    }
  }

  @Override
  public void valueChanged(final TreeSelectionEvent event) {
    // Keeps only the event's first path, which can be a path leaving the selection as well as one
    // entering it.
    selectedPath = pathToString(event.getPath());
  }

  public final void reload() {
    // copy expanded paths to saved expanded paths
    savedExpanded = new ArrayList<String>();
    java.util.Iterator<String> pathIter = expandedPaths.iterator();
    while (pathIter.hasNext()) {
      String path = new String(pathIter.next());
      savedExpanded.add(path);
    }
    savedSelected = new String(selectedPath);
    // reset current list of expanded paths, the paths
    // will get added again when we restore the tree expansion
    expandedPaths = new ArrayList<String>();
    // The model must be a DefaultTreeModel; the walk starts at its root.
    restoreExpansion(this, new TreePath(((DefaultTreeModel)getModel()).getRoot()));
  }

  /**
   * Children are handled before the node itself. Nodes with identical label chains give equal
   * strings, so each of them is expanded and the last one visited ends up selected.
   */
  private void restoreExpansion(final JTree tree, final TreePath parent) {
    String pathList = pathToString(parent);
    TreeNode treeNode = (TreeNode)parent.getLastPathComponent();
    if (((TreeNode)treeNode).getChildCount() >= 0) {
      java.util.Enumeration<?> en = treeNode.children();
      DefaultMutableTreeNode   elementNode;
      TreePath                 path;
      while (en.hasMoreElements()) {
        elementNode = (DefaultMutableTreeNode)en.nextElement();
        path        = parent.pathByAddingChild(elementNode);
        restoreExpansion(tree, path);
      }
    }
    if (pathList != null) {
      if (savedExpanded.contains(pathList)) {
        tree.expandPath(parent);
      }
      if (savedSelected.equals(pathList)) {
        tree.setSelectionPath(parent);
      }
    }
  }

  /**
   * A root labelled Root with child A gives "[Root, A]". Every component must be a
   * DefaultMutableTreeNode, and treeCollapsed relies on the bracket and ", " format.
   */
  private static String pathToString(final TreePath treePath) {
    StringBuffer p = new StringBuffer();

    p.append("[");

    for (int i = 0, max = treePath.getPathCount(); i < max; i++) {
      if (i > 0) {
        p.append(", ");
      }

      DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)treePath.getPathComponent(i);
      p.append(nodeLabel(treeNode));
    }

    p.append("]");

    return p.toString();
  }

  /**
   * Falls back to toString when the user object matches none of the listed types, so the user
   * object must not be null.
   */
  private static String nodeLabel(DefaultMutableTreeNode treeNode) {
    String Label;
    Object object = treeNode.getUserObject();
    if (object instanceof tLeSt) {
      Label = ((tLeSt)object).ioNsh();
    } else if (object instanceof iTChi) {
      Label = ((iTChi)object).DouNT();
    } else if (object instanceof EWriS) {
      Label = ((EWriS)object).waRIc();
    } else {
      Label = object.toString();
    }
    return Label;
  }

  /**
   * Children are visited before parents, so on collapse the deepest nodes close first and each
   * collapse updates expandedPaths through treeCollapsed.
   */
  public final void setAllExpanded(final boolean expand) {
    TreeNode root = (TreeNode)getModel().getRoot();
    setExpandedRecursively(new TreePath(root), expand);
  }

  private void setExpandedRecursively(final TreePath path, final boolean expand) {
    TreeNode node;
    node = (TreeNode)path.getLastPathComponent();
    if (node.getChildCount() >= 0) {
      Enumeration<?> enumeration = node.children();
      TreeNode n;
      TreePath p;
      while (enumeration.hasMoreElements()) {
        n = (TreeNode)enumeration.nextElement();
        p = path.pathByAddingChild(n);
        setExpandedRecursively(p, expand);
      }
    }
    if (expand) {
      expandPath(path);
    } else {
      collapsePath(path);
    }
  }
}

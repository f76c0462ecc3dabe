/*
 * Builds one shared lifecycle management panel. A button row sits on top, a tree of the lifecycle
 * service's lifecycles is on the left, and the right side splits vertically into the state palette
 * above the lifecycle graph. Each tree node under the root holds a LifeCyle wrapped in
 * LifeCycleWrapper. Selecting such a node redraws the graph with that lifecycle, and
 * getSelectedLCs turns the tree selection back into those LifeCyle objects. The buttons open the
 * import, export, usage-scope and icon dialogs. The chosen icon is applied to the states selected
 * in the graph.
 */
package plm.bs.omd.lifecycle.client.ui;

import com.vci.base.ui.image.bundle.BundleImage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.jgraph.graph.GraphConstants;

import plm.bs.omd.lifecycle.client.LifeCycleStart;
import plm.bs.omd.lifecycle.client.ui.graph.LifeCycleGraph;
import plm.corba.lifecycle.LifeCyle;

/**
 * 生命周期管理面板：左侧生命周期树，右侧状态面板和生命周期图
 *
 */
public class LifeCyclePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Created on the first getInstance call and reused afterwards, so every caller shares the same
	 * tree, graph and buttons.
	 */
	private static LifeCyclePanel lifeCyclePanel = null;

	/**
	 * The root is a plain label node; initTree rebuilds its children, one per lifecycle.
	 */
	private DefaultMutableTreeNode root = new DefaultMutableTreeNode("生命周期");
	private DefaultTreeModel treeModel = new DefaultTreeModel(root);
	private JTree tree = new JTree(treeModel);
	private LifeCycleGraph graph = new LifeCycleGraph();
	private WestJpanel westJpanel = new WestJpanel();

	private JButton btnImp = new JButton("导入");
	private JButton btnExp = new JButton("导出");
	private JButton btnUsedTo = new JButton("应用范围");
	private JButton btnIcon = new JButton("图标");

	/**
	 * The constructor is private so getInstance is the only way to get a panel. It lays out the
	 * components first, then fills the tree, then attaches the listeners.
	 */
	private LifeCyclePanel() {
		initUI();
		initTree();
		addListener();
	}

	public static LifeCyclePanel getInstance() {
		if (lifeCyclePanel == null)
			lifeCyclePanel = new LifeCyclePanel();
		return lifeCyclePanel;
	}

	private void initUI() {
		setLayout(new BorderLayout());
		JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		northPanel.add(btnImp);
		northPanel.add(btnExp);
		northPanel.add(btnUsedTo);
		northPanel.add(btnIcon);
		add(northPanel, BorderLayout.NORTH);

		// Gives the graph the handler that turns states dropped in from outside into fresh state
		// cells at the drop point.
		graph.setTransferHandler(new MyTransferHandler());
		tree.setCellRenderer(new LifeCycleTreeCellRenderer());
		// Discontiguous selection lets several lifecycles be selected at once, so getSelectedLCs
		// can return more than one.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		JSplitPane graphSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(westJpanel),
				new JScrollPane(graph));
		graphSplit.setDividerLocation(80);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), graphSplit);
		split.setDividerLocation(150);
		add(split, BorderLayout.CENTER);
	}

	/**
	 * 从生命周期服务加载（或重新加载）生命周期树
	 */
	public void initTree() {
		// Clearing first lets initTree be called again to reload without duplicating nodes. If the
		// service call throws, the tree is left with just the root.
		root.removeAllChildren();
		try {
			for (LifeCyle lc : LifeCycleStart.getService().getLifeCyles()) {
				root.add(new DefaultMutableTreeNode(new LifeCycleWrapper(lc)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Nodes were added directly to the root, not through the model, so the JTree learns of
		// them only through this reload.
		treeModel.reload();
		tree.expandPath(new TreePath(root));
	}

	private void addListener() {
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			@Override
			public void valueChanged(TreeSelectionEvent e) {
				// With several nodes selected, the graph shows the last one selected. A cleared
				// selection or the root node leaves the graph as it was.
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
				if (node != null && node.getUserObject() instanceof LifeCycleWrapper) {
					graph.showLifeCycle(((LifeCycleWrapper) node.getUserObject()).getLC());
				}
			}
		});
		btnImp.addActionListener(new ImpActionListener());
		btnExp.addActionListener(new ExpActionListener());
		btnUsedTo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				List<LifeCyle> lcs = getSelectedLCs();
				// Only the first selected lifecycle's name is passed on; with nothing selected the
				// dialog gets null.
				new UsedToDialog(lcs.isEmpty() ? null : lcs.get(0).name).setVisible(true);
			}
		});
		btnIcon.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ImageSelectDialog dialog = ImageSelectDialog.getInstance();
				dialog.setVisible(true);
				// The image name is read right after setVisible returns. An empty name means
				// nothing was chosen, so the icons stay unchanged.
				if (!dialog.getImageName().equals("")) {
					setSelectedStatesIcon(dialog.getImageName());
				}
			}
		});
	}

	/**
	 * 图中选中的状态使用该图标
	 */
	private void setSelectedStatesIcon(String imageName) {
		// One attribute map per selected vertex is collected, and all of them are applied in a
		// single layout-cache edit. Edges and ports in the selection are skipped, so only state
		// cells get the icon.
		Map<Object, Map> nested = new Hashtable<Object, Map>();
		for (Object cell : graph.getSelectionCells()) {
			if (!graph.getModel().isEdge(cell) && !graph.getModel().isPort(cell)) {
				Map attrs = new Hashtable();
				GraphConstants.setIcon(attrs, new BundleImage().createImageIcon(imageName));
				nested.put(cell, attrs);
			}
		}
		graph.getGraphLayoutCache().edit(nested, null, null, null);
	}

	/**
	 * 树中选中的生命周期
	 */
	public List<LifeCyle> getSelectedLCs() {
		// Never returns null. With no selection the list is empty, and selected nodes that hold no
		// LifeCycleWrapper (such as the root) are skipped.
		List<LifeCyle> lcs = new ArrayList<LifeCyle>();
		TreePath[] paths = tree.getSelectionPaths();
		if (paths != null) {
			for (TreePath path : paths) {
				Object obj = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
				if (obj instanceof LifeCycleWrapper)
					lcs.add(((LifeCycleWrapper) obj).getLC());
			}
		}
		return lcs;
	}

	public LifeCycleGraph getGraph() {
		return graph;
	}
}

/*
 * Tests the lifecycle panel through its components. It checks the tree against the service's
 * lifecycles and the drawn graph, a drop from the state palette into the graph, the icon dialog
 * and the 应用范围 dialog. Each test first selects lifecycles with select, which fires the tree
 * listener that redraws the graph. Dialogs are opened with invokeLater and then found with
 * waitForDialog.
 */
package plm.bs.omd.lifecycle.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static plm.bs.omd.lifecycle.client.ui.Swing.button;
import static plm.bs.omd.lifecycle.client.ui.Swing.findAll;
import static plm.bs.omd.lifecycle.client.ui.Swing.waitForDialog;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.jdesktop.swingx.JXTable;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;
import org.junit.Test;

import plm.bs.omd.lifecycle.client.LifeCycleStart;
import plm.bs.omd.lifecycle.client.ui.graph.LifeCycleGraph;
import plm.bs.omd.lifecycle.client.ui.graph.RoundBoxCell;
import plm.bs.omd.statepool.client.StatePoolStart;
import plm.corba.lifecycle.LifeCyle;
import plm.corba.statePoolManager.StatePool;

public class LifeCyclePanelTest {

	/**
	 * The panel is the shared singleton, also used by ImpExpTest. The tree is the first JTree
	 * found inside it.
	 */
	private LifeCyclePanel panel = LifeCyclePanel.getInstance();
	private JTree tree = findAll(panel, JTree.class).get(0);
	private LifeCycleGraph graph = panel.getGraph();

	/** Selects the tree nodes of the named lifecycles. */
	static void select(JTree tree, String... names) {
		List<TreePath> paths = new ArrayList<TreePath>();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		for (String name : names)
			for (int i = 0; i < root.getChildCount(); i++)
				if (root.getChildAt(i).toString().equals(name))
					paths.add(new TreePath(((DefaultMutableTreeNode) root.getChildAt(i)).getPath()));
		tree.setSelectionPaths(paths.toArray(new TreePath[0]));
	}

	@Test
	public void treeListsLifecyclesAndSelectionDrawsStatesAndTransitions() throws Exception {
		LifeCyle[] lcs = LifeCycleStart.getService().getLifeCyles();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		assertEquals("生命周期", root.toString());
		assertEquals(lcs.length, root.getChildCount());
		// Tree children keep the service's order, so child 1 carries lcs[1].name.
		assertEquals(lcs[1].name, root.getChildAt(1).toString());

		select(tree, "标准生命周期");
		LifeCyle lc = LifeCycleStart.getService().getLifeCycle("标准生命周期");
		Object[] states = graph.getStateCells();
		assertEquals(lc.bounds.length, states.length);
		assertTrue(states[0] instanceof RoundBoxCell);
		List<String> edges = new ArrayList<String>();
		for (Object cell : graph.getRoots())
			if (cell instanceof DefaultEdge) {
				DefaultEdge e = (DefaultEdge) cell;
				// Each edge is written as source state, edge label, target state, found through
				// the parents of its ports. "审核-驳回-编制" is the transition 驳回 from 审核 to 编制.
				edges.add(((DefaultGraphCell) graph.getModel().getParent(e.getSource())) + "-" + e + "-"
						+ graph.getModel().getParent(e.getTarget()));
			}
		assertEquals(lc.routes.length, edges.size());
		assertTrue(edges.contains("审核-驳回-编制"));
		assertEquals(1, panel.getSelectedLCs().size());
	}

	@Test
	public void paletteStateDroppedIntoGraphBecomesRoundBoxCellAndStaysInPalette() throws Exception {
		select(tree, "简单生命周期");
		WestJpanel palette = findAll(panel, WestJpanel.class).get(0);
		int paletteCells = palette.getRoots().length;
		Object state = palette.getRoots()[0];
		palette.setSelectionCell(state);
		MyTransferHandler handler = (MyTransferHandler) palette.getTransferHandler();
		// Builds the transferable straight from the palette's selection, standing in for a mouse
		// drag.
		Transferable t = handler.createTransferableForGraph(palette);

		// The insertion location is the drop point the handler works from; the new state is
		// expected near x = 300, within 10.
		graph.getUI().setInsertionLocation(new Point(300, 250));
		graph.getTransferHandler().importData(graph, t);
		// MOVE is passed on purpose to show that MyTransferHandler still finishes as a copy.
		handler.exportDone(palette, t, TransferHandler.MOVE);

		Object[] states = graph.getStateCells();
		// The dropped state is inserted after the lifecycle's own states, so it is the last state
		// cell.
		RoundBoxCell dropped = (RoundBoxCell) states[states.length - 1];
		assertEquals(state.toString(), dropped.toString());
		// ImageIcon made from a URL prints that URL, so its end shows which image file was loaded.
		assertTrue(GraphConstants.getIcon(dropped.getAttributes()).toString()
				.endsWith("/" + new LifeCycleReadXml().getStateIcons().get(state.toString())));
		assertEquals(300, GraphConstants.getBounds(dropped.getAttributes()).getX(), 10);
		assertEquals(paletteCells, palette.getRoots().length);

		// a state pool without an icon still comes into the palette
		StatePool pool = StatePoolStart.getService().getStatePools()[0];
		String path = pool.imagePath;
		// The first pool is the service's shared object, so its image path is restored in finally
		// for the other tests. A new WestJpanel is built while the path is null.
		pool.imagePath = null;
		try {
			assertEquals(paletteCells, new WestJpanel().getRoots().length);
		} finally {
			pool.imagePath = path;
		}
	}

	@Test
	public void iconDialogListsGraphStatesAndSetsChoiceOnSelectedState() throws Exception {
		select(tree, "标准生命周期");
		Object first = graph.getStateCells()[0];
		graph.setSelectionCell(first);
		SwingUtilities.invokeLater(() -> button(panel, "图标").doClick());
		Dialog dialog = waitForDialog("图标选择框");
		List<JRadioButton> radios = findAll(dialog, JRadioButton.class);
		// One radio button per state cell in the graph.
		assertEquals(graph.getStateCells().length, radios.size());
		// the name labels of the first row lie above the radio buttons of the second
		Component firstName = radios.get(0).getParent().getComponent(2);
		// Radio 5 is the first of the second row, so the first name label must end at or above its
		// top.
		assertTrue(firstName.getY() + firstName.getHeight() <= radios.get(5).getY());

		SwingUtilities.invokeLater(() -> button(dialog, "确定").doClick());
		// Confirming with nothing chosen shows the "选择图标" message and leaves the icon dialog open.
		waitForDialog("选择图标").dispose();
		SwingUtilities.invokeAndWait(() -> radios.get(2).doClick());
		SwingUtilities.invokeAndWait(() -> button(dialog, "确定").doClick());
		// The empty task runs only after the events queued before it, so the dialog's closing has
		// been handled before the assertions.
		SwingUtilities.invokeAndWait(() -> {});
		assertFalse(dialog.isShowing());
		// The third radio's image, approve.png, lands on the state that was selected before the
		// dialog opened.
		assertTrue(GraphConstants.getIcon(((DefaultGraphCell) first).getAttributes()).toString()
				.endsWith("/approve.png"));
	}

	@Test
	public void usedToListsBusinessTypesOfSelectedLifecycleAndFilters() throws Exception {
		select(tree, "标准生命周期");
		SwingUtilities.invokeLater(() -> button(panel, "应用范围").doClick());
		Dialog dialog = waitForDialog("应用范围");
		JXTable table = findAll(dialog, JXTable.class).get(0);
		assertEquals(4, table.getRowCount());
		assertEquals("标准生命周期", table.getValueAt(0, 0));
		// Typing "零件" in the first text field filters the table from four rows down to two.
		SwingUtilities.invokeAndWait(() -> findAll(dialog, JTextField.class).get(0).setText("零件"));
		assertEquals(2, table.getRowCount());
		assertEquals("零件图纸", table.getValueAt(1, 1));
		dialog.dispose();
	}
}

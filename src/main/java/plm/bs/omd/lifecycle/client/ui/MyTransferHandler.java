/*
 * Handles drops into the lifecycle graph. Cells dragged in from outside are not inserted as they
 * are: each becomes a new state cell from LifeCycleGraph.createState, placed at the cell's dragged
 * bounds shifted by the drop offset. Each new cell carries the icon that LifeCycleReadXml maps to
 * its name. Exports always finish as copies.
 */
package plm.bs.omd.lifecycle.client.ui;

import java.awt.datatransfer.Transferable;
import java.awt.geom.Rectangle2D;
import java.util.Map;

import javax.swing.JComponent;

import org.jgraph.JGraph;
import org.jgraph.graph.ConnectionSet;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphTransferHandler;
import org.jgraph.graph.ParentMap;

import plm.bs.omd.lifecycle.client.ui.graph.LifeCycleGraph;

/**
 * 从状态面板拖入生命周期图的状态在落点处成为RoundBoxCell，状态面板保留原状态
 *
 */
public class MyTransferHandler extends GraphTransferHandler {

	private static final long serialVersionUID = 1L;

	@Override
	protected void handleExternalDrop(JGraph graph, Object[] cells, Map nested, ConnectionSet cs, ParentMap pm,
			double dx, double dy) {
		if (!(graph instanceof LifeCycleGraph)) {
			super.handleExternalDrop(graph, cells, nested, cs, pm, dx, dy);
			return;
		}
		// A name with no mapped icon gives null here, and createState then leaves the state
		// without an icon.
		Map<String, String> icons = new LifeCycleReadXml().getStateIcons();
		for (Object cell : cells) {
			Rectangle2D b = GraphConstants.getBounds((Map) nested.get(cell));
			String name = cell.toString();
			graph.getGraphLayoutCache().insert(
					LifeCycleGraph.createState(name, icons.get(name), b.getX() + dx, b.getY() + dy));
		}
	}

	/**
	 * 拷贝而不是移动：拖出的状态留在状态面板中
	 */
	@Override
	protected void exportDone(JComponent comp, Transferable data, int action) {
		// Passing COPY whatever the real action was keeps the superclass from removing the dragged
		// cells from their source. For example, the palette keeps its cell count even when
		// exportDone is called with MOVE.
		super.exportDone(comp, data, COPY);
		// 清除拖动时留下的预览
		comp.repaint();
	}
}

/*
 * Draws one lifecycle at a time. showLifeCycle clears the model and builds one state cell per
 * Bound in a grid of three per row. It links the states with an arrowed edge per TransitionVO,
 * matched by state name, and inserts everything in one call. createState is shared with the drop
 * handler, so dropped states look like drawn ones. getStateCells gives the root cells that are not
 * edges.
 */
package plm.bs.omd.lifecycle.client.ui.graph;

import com.vci.base.ui.image.bundle.BundleImage;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.util.ParallelEdgeRouter;

import plm.corba.lifecycle.Bound;
import plm.corba.lifecycle.LifeCyle;
import plm.corba.lifecycle.TransitionVO;

/**
 * 生命周期图：状态为RoundBoxCell，状态切换为带箭头的连线
 *
 */
public class LifeCycleGraph extends JGraph {

	private static final long serialVersionUID = 1L;

	public LifeCycleGraph() {
		super(new GraphLayoutCache(new DefaultGraphModel(), new LifeCycelCellViewFactory()));
		setGridEnabled(true);
		setMoveBelowZero(false);
		setAntiAliased(true);
	}

	/**
	 * 创建一个状态，带图标和一个端口
	 */
	public static RoundBoxCell createState(String name, String icon, double x, double y) {
		RoundBoxCell cell = new RoundBoxCell(name);
		Map attrs = cell.getAttributes();
		// Every state is 90 by 40 with its top-left corner at x, y.
		GraphConstants.setBounds(attrs, new Rectangle2D.Double(x, y, 90, 40));
		GraphConstants.setBorderColor(attrs, Color.black);
		GraphConstants.setOpaque(attrs, true);
		if (icon != null)
			GraphConstants.setIcon(attrs, new BundleImage().createImageIcon(icon.substring(icon.lastIndexOf("/") + 1)));
		// This single port becomes the cell's first child, which is where showLifeCycle attaches
		// edges.
		cell.addPort();
		return cell;
	}

	/**
	 * 画出生命周期的状态和状态切换
	 */
	public void showLifeCycle(LifeCyle lc) {
		// Removing every root with its descendants also drops the previous lifecycle's ports and
		// edges.
		getModel().remove(DefaultGraphModel.getDescendants(getModel(), getRoots()).toArray());
		List<Object> cells = new ArrayList<Object>();
		Map<String, RoundBoxCell> states = new HashMap<String, RoundBoxCell>();
		for (int i = 0; i < lc.bounds.length; i++) {
			Bound b = lc.bounds[i];
			// 每行3个状态
			RoundBoxCell cell = createState(b.name, b.cellicon, 30 + 150 * (i % 3), 30 + 100 * (i / 3));
			states.put(b.name, cell);
			cells.add(cell);
		}
		for (TransitionVO route : lc.routes) {
			DefaultEdge edge = new DefaultEdge(route.connect);
			// Every route's source and destination must name a Bound of this lifecycle, otherwise
			// states.get gives null and this line throws.
			edge.setSource(states.get(route.source).getChildAt(0));
			edge.setTarget(states.get(route.destination).getChildAt(0));
			GraphConstants.setLineEnd(edge.getAttributes(), GraphConstants.ARROW_CLASSIC);
			GraphConstants.setEndFill(edge.getAttributes(), true);
			// 同一对状态之间往返的切换分开画
			GraphConstants.setRouting(edge.getAttributes(), ParallelEdgeRouter.getSharedInstance());
			cells.add(edge);
		}
		getGraphLayoutCache().insert(cells.toArray());
	}

	/**
	 * 图中的状态（不含连线和端口）
	 */
	public Object[] getStateCells() {
		List<Object> vertices = new ArrayList<Object>();
		// Ports are children of states, not roots, so dropping edges from the roots leaves only
		// the state cells.
		for (Object cell : getRoots()) {
			if (!getModel().isEdge(cell))
				vertices.add(cell);
		}
		return vertices.toArray();
	}
}

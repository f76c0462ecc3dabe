/*
 * Supplies views for lifecycle graph cells, giving each RoundBoxCell a rounded-box vertex view and
 * leaving other cells to the default factory.
 */
package plm.bs.omd.lifecycle.client.ui.graph;

import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.VertexView;

public class LifeCycelCellViewFactory extends DefaultCellViewFactory {

	private static final long serialVersionUID = 1L;

	@Override
    protected VertexView createVertexView(Object v) {
            if (v instanceof RoundBoxCell)
                return new RoundBoxView(v);
            return super.createVertexView(v);
    }
}

/*
 * Plain graph cell whose type makes the view factory choose the rounded-box view.
 */
package plm.bs.omd.lifecycle.client.ui.graph;

import org.jgraph.graph.DefaultGraphCell;

public class RoundBoxCell extends DefaultGraphCell {

    public RoundBoxCell() {
        this(null);
    }

    public RoundBoxCell(Object userObject) {
        super(userObject);
    }
}

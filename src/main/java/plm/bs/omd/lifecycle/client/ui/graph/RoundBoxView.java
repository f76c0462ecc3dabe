/*
 * Draws a vertex as a rounded box, with the view handing painting and edge attachment points to
 * one renderer shared by every instance. The renderer paints the standard vertex, then adds a
 * rounded outline, or, when that outline is skipped, a rounded selection border for selected
 * cells.
 */
package plm.bs.omd.lifecycle.client.ui.graph;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Point2D;

import org.jgraph.graph.CellViewRenderer;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.VertexRenderer;
import org.jgraph.graph.VertexView;

public class RoundBoxView extends VertexView {

	private static final long serialVersionUID = 1L;

	/**
	 * A static field, so opacity changed during one paint carries over to other views.
	 */
	static RoundBoxRenderer renderer = new RoundBoxRenderer();

    public RoundBoxView(Object cell) {
            super(cell);
    }

    public Point2D getPerimeterPoint(EdgeView edge, Point2D source, Point2D p) {
        // With the renderer shown here, edge endpoints come from RoundBoxRenderer instead of
        // VertexView.
        if (getRenderer() instanceof RoundBoxRenderer)
                return ((RoundBoxRenderer) getRenderer()).getPerimeterPoint(
                                this, source, p);
        return super.getPerimeterPoint(edge, source, p);
    }

    public CellViewRenderer getRenderer() {
            return renderer;
    }

    static class RoundBoxRenderer extends VertexRenderer {

        public void paint(Graphics g) {

            try {
            	super.paint(g);
            	// A selected opaque cell gets the outline but no selection border.
            	if (!preview && isOpaque()) {
            		setOpaque(false);
            		Graphics2D g2d = (Graphics2D) g;

            		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
            		// Subtracting one keeps the right and bottom stroke inside the component.
            		g2d.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 5, 5);
            	} else if (selected) {
                    paintSelectionBorder(g);
            	} 
            } catch (IllegalArgumentException iae) {
            }
        }

        /**
         * Paints a rounded selection border in the colour matching the selection state.
         */
        protected void paintSelectionBorder(Graphics g) {
        	if ((this.childrenSelected || this.selected)) {
        		// Selected children take the grid colour, a focused selection the locked-handle
        		// colour, and any other selection the highlight colour.
        		if (this.childrenSelected) {
        			g.setColor(this.gridColor);
        		} else if (this.hasFocus && this.selected) {
        			g.setColor(this.lockedHandleColor);
        		} else if (this.selected) {
        			g.setColor(this.highlightColor);
        		}
        		Graphics2D g2d = (Graphics2D) g;
                // Restored below so later painting does not keep the selection stroke.
                Stroke stroke = g2d.getStroke();
                g2d.setStroke(GraphConstants.SELECTION_STROKE);
                Dimension d = getSize();
                
                g2d.drawRoundRect(0, 0, d.width - 1, d.height - 1,5, 5);
                g2d.setStroke(stroke);
        	}
        	
        }
    }

}

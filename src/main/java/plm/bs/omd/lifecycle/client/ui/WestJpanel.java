/*
 * Builds a graph of one bordered, opaque cell per state pool name, laid out four to a row, whose
 * cells can be dragged out through MyTransferHandler. Only the names from getStateIcons are used,
 * and their order follows the HashMap's iteration order.
 */
package plm.bs.omd.lifecycle.client.ui;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphModel;
import org.jgraph.graph.GraphTransferHandler;

public class WestJpanel extends JGraph {

	Map<String, String> map = new HashMap<>();
	
	public WestJpanel() {
		initUI();
		updateUI();
	}

	public void initUI() {
		map =new LifeCycleReadXml().getStateIcons();
		Set<String> key=map.keySet();
		ArrayList<DefaultGraphCell> cells=new ArrayList<>();
		 GraphModel model = new DefaultGraphModel();
		 setModel(model);
		 updateUI();
		 setLayout(getLayout());
		 int i = 0; // 记录序号
		 int j = 0;
		 int n=0;
		 Iterator<String> it = key.iterator();
			while (it.hasNext()) { 
				String name = it.next(); 
				DefaultGraphCell dgc = new DefaultGraphCell(name);
				GraphConstants.setBorderColor(dgc.getAttributes(),Color.black);
				cells.add(dgc);
				// n counts rows and j the slot in a row; for i = 5, n became 1 at i = 4 and j was
				// reset after i = 3, so that cell's bounds are x 78, y 33, size 75 by 30.
				if (i >= 0) {
					if(i%4==0&&i!=0) n++;
					//设置是每行显示4个
 					GraphConstants.setBounds(cells.get(i).getAttributes(), new Rectangle2D.Double(78 * (j), 33*n, 75, 30));
					j++;
					if (i % 4 == 3 && i != 0)
						j = 0;
				}
				GraphConstants.setOpaque(cells.get(i).getAttributes(), true);
				i++;
			}
			Iterator it1 = cells.iterator();
			while (it1.hasNext()) {
				getGraphLayoutCache().insert(it1.next());
			}
		setMoveable(true); // 设置图形可以移动（默认）
		setGridEnabled(true);//设置网格可用   
		setGridVisible(true);//设置网格显示
		setMoveBelowZero(false); // 设置图形不可移动到负坐标
		setAntiAliased(true); // 设置锯齿消除
		setTransferHandler(new GraphTransferHandler());
		setDragEnabled(true);
		// This replaces the GraphTransferHandler set on the line above.
		setTransferHandler(new MyTransferHandler());

	}

	
}

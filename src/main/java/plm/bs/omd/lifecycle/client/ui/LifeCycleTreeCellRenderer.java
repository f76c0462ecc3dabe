/*
 * Picks the icon for each node of the life cycle tree after the default renderer has set its text
 * and selection colours.
 */
package plm.bs.omd.lifecycle.client.ui;

import com.vci.base.ui.swing.VCISwingUtil;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import plm.corba.lifecycle.LifeCyle;

public class LifeCycleTreeCellRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = 1L;

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf,
			int row, boolean hasFocus) {

		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

		try {
			// This runs on every paint of a cell and is what lets the tree show tooltips.
			ToolTipManager.sharedInstance().registerComponent(tree); // 添加到提示中
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

			String icon = "";
			// A null node or user object gets house.png before the root check, so only a root with
			// a user object gets folder.png.
			if (node == null || node.getUserObject() == null) {
				icon = "house.png";
			} else {
				if (node.isRoot()) {
					icon = "folder.png";
				} else if (node.getUserObject() != null) {
					Object obj = node.getUserObject();

					// Wrappers and bare LifeCyle objects get lifeCycle.png, or object.png when the
					// wrapped lc is null; any other user object gets file.png as a leaf and
					// lifeCycle.png otherwise.
					if (obj instanceof LifeCycleWrapper) {
						LifeCyle lc = ((LifeCycleWrapper) obj).getLC();
						if (lc == null) {
							icon = "object.png";
						} else {
							icon = "lifeCycle.png";
						}
					}

					else if (obj instanceof LifeCyle) {
						LifeCyle lc = (LifeCyle) obj;
						if (lc == null) {
							icon = "object.png";
						} else {
							icon = "lifeCycle.png";
						}
					} else {
						if (node.isLeaf()) {
							icon = "file.png";
						} else {
							icon = "lifeCycle.png";
						}
					}

				} else {
					icon = "house.png";
				}
			}
			setIcon(VCISwingUtil.createImageIcon(icon));
		} catch (Exception e) {
			// Any failure, such as a value that is not a DefaultMutableTreeNode, is printed and
			// the icon set by the default renderer is kept.
			e.printStackTrace();
		}
		
		return this;
	}

}

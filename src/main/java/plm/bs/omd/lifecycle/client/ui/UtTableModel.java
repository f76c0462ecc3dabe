/*
 * Table model with three columns whose headers come from the fixed tableHeader array, used by
 * UsedToDialog.
 */
package plm.bs.omd.lifecycle.client.ui;

import javax.swing.table.DefaultTableModel;

public class UtTableModel extends DefaultTableModel {

	private static final long serialVersionUID = 6065800677461278768L;

	private static final String[] tableHeader = { "名称", "来源", "说明" };

	public UtTableModel() {
		setColumnCount(tableHeader.length);
		this.setColumnIdentifiers(tableHeader);
	}
}

/*
 * Exports the life cycles selected in the shared LifeCyclePanel into a folder the user picks. A
 * null or empty selection stops with an error dialog before any chooser opens. Otherwise the
 * chosen folder's absolute path and the selection, as an array, go to LifeCycleProvider.expData,
 * and its boolean result picks the success or failure message.
 */
package plm.bs.omd.lifecycle.client.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import plm.bs.omd.lifecycle.common.LifeCycleProvider;
import plm.corba.lifecycle.LifeCyle;

public class ExpActionListener implements ActionListener {

	/**
	 * One chooser is kept across clicks, so it reopens in the last folder browsed.
	 */
	private JFileChooser fileChooser = new JFileChooser();

	public ExpActionListener() {
		fileChooser.setDialogTitle("导出");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		List<LifeCyle> list = LifeCyclePanel.getInstance().getSelectedLCs();
		if (list == null || list.size() < 1) {
			JOptionPane.showMessageDialog(LifeCyclePanel.getInstance(), "请选中数据", "请选中数据", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fileChooser.setApproveButtonText("导出");
		int result = fileChooser.showOpenDialog(LifeCyclePanel.getInstance());
		if (result == JFileChooser.APPROVE_OPTION) {
			String dir = fileChooser.getSelectedFile().getAbsolutePath();
			boolean rs = LifeCycleProvider.getInstance().expData(dir, list.toArray(new LifeCyle[0]));
			if (rs) {
				JOptionPane.showMessageDialog(LifeCyclePanel.getInstance(), "导出成功", "导出成功", JOptionPane.INFORMATION_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(LifeCyclePanel.getInstance(), "导出失败", "导出失败", JOptionPane.INFORMATION_MESSAGE);
			}
		}
	}
}

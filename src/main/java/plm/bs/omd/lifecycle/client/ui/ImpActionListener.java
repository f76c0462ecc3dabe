/*
 * Imports life cycles from a folder chosen through its lc.txt file. The file must be named exactly
 * lc.txt, compared case-sensitively. Its parent folder is read by getLCFromFile, and the same
 * folder plus the life cycles read go to impData. On success the panel's tree is rebuilt with
 * initTree so imported entries show, then a message reports the outcome.
 */
package plm.bs.omd.lifecycle.client.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import plm.bs.omd.lifecycle.common.LifeCycleProvider;
import plm.corba.lifecycle.LifeCyle;

public class ImpActionListener implements ActionListener {

	/**
	 * Configured once in the constructor and reused for every click.
	 */
	private JFileChooser fileChooser = new JFileChooser();

	public ImpActionListener() {
		fileChooser.setDialogTitle("导入");
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fileChooser.setApproveButtonText("确定");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int result = fileChooser.showOpenDialog(LifeCyclePanel.getInstance());
		if (result == JFileChooser.APPROVE_OPTION) {
			File file = fileChooser.getSelectedFile().getAbsoluteFile();
			if (!file.getName().equals("lc.txt")) {
				JOptionPane.showMessageDialog(LifeCyclePanel.getInstance(), "请选择lc.txt进行导入", "未选择正确文件", JOptionPane.ERROR_MESSAGE);
				return;
			}
			String dir = file.getParent();
			List<LifeCyle> lcs = LifeCycleProvider.getInstance().getLCFromFile(dir);
			boolean rs = LifeCycleProvider.getInstance().impData(dir, lcs.toArray(new LifeCyle[0]));
			if (rs) {
				LifeCyclePanel.getInstance().initTree();
				JOptionPane.showMessageDialog(LifeCyclePanel.getInstance(), "导入成功", "导入成功", JOptionPane.INFORMATION_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(LifeCyclePanel.getInstance(), "导入失败", "导入失败", JOptionPane.INFORMATION_MESSAGE);
			}
		}
	}
}

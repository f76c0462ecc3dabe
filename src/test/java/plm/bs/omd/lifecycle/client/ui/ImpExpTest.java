/*
 * Drives the panel's 导出 and 导入 buttons through their file choosers and result messages. The round
 * trip exports two lifecycles, renames one inside the file and imports it as a new lifecycle. The
 * refusal cases check the message for no selection, a file not named lc.txt and a file that is not
 * JSON.
 */
package plm.bs.omd.lifecycle.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static plm.bs.omd.lifecycle.client.ui.Swing.button;
import static plm.bs.omd.lifecycle.client.ui.Swing.findAll;
import static plm.bs.omd.lifecycle.client.ui.Swing.waitForDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import plm.bs.omd.lifecycle.client.LifeCycleStart;
import plm.corba.lifecycle.LifeCyle;

public class ImpExpTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The panel is the shared singleton, so lifecycles imported here stay in the service for later
	 * tests in the same run.
	 */
	private LifeCyclePanel panel = LifeCyclePanel.getInstance();
	private JTree tree = findAll(panel, JTree.class).get(0);

	/** Clicks the button, picks the file in its chooser and closes the message that follows. */
	private void run(String buttonText, String chooserTitle, File file, String message) throws Exception {
		// The click is queued on the event thread, so this thread stays free to find and drive the
		// dialogs it opens.
		SwingUtilities.invokeLater(() -> button(panel, buttonText).doClick());
		// A null file means no chooser is expected, as when export is refused before one opens.
		if (file != null) {
			JFileChooser chooser = findAll(waitForDialog(chooserTitle), JFileChooser.class).get(0);
			SwingUtilities.invokeAndWait(() -> {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			});
		}
		// Every run ends with a message dialog, found by its title and then closed.
		waitForDialog(message).dispose();
	}

	@Test
	public void exportedLifecyclesImportUnderTheirNewName() throws Exception {
		LifeCyclePanelTest.select(tree, "文档生命周期", "简单生命周期");
		run("导出", "导出", tmp.getRoot(), "导出成功");
		File lc = new File(tmp.getRoot(), "lc.txt");
		String text = new String(Files.readAllBytes(lc.toPath()), StandardCharsets.UTF_8);
		assertTrue(text.contains("简单生命周期"));
		// "简单生命周期" keeps its name, so importing saves it over the existing one, while the renamed
		// entry arrives as a new lifecycle.
		Files.write(lc.toPath(), text.replace("文档生命周期", "外来生命周期").getBytes(StandardCharsets.UTF_8));

		run("导入", "导入", lc, "导入成功");
		LifeCyle imported = LifeCycleStart.getService().getLifeCycle("外来生命周期");
		assertEquals(4, imported.bounds.length);
		assertEquals("审核通过", imported.routes[2].connect);
		assertEquals("通知", imported.routes[2].transitionVOEvents[0].name);
		LifeCyclePanelTest.select(tree, "外来生命周期");
		assertEquals("外来生命周期", panel.getSelectedLCs().get(0).name);
	}

	@Test
	public void exportWithoutSelectionAndBadImportFilesAreRefused() throws Exception {
		tree.clearSelection();
		run("导出", null, null, "请选中数据");
		File other = tmp.newFile("other.txt");
		run("导入", "导入", other, "未选择正确文件");
		int count = LifeCycleStart.getService().getLifeCyles().length;
		File lc = tmp.newFile("lc.txt");
		Files.write(lc.toPath(), "{ not json".getBytes(StandardCharsets.UTF_8));
		run("导入", "导入", lc, "导入失败");
		// The failed import must not add any lifecycle.
		assertEquals(count, LifeCycleStart.getService().getLifeCyles().length);
	}
}

/*
 * Checks that LifeCycleStart.main shows a window titled "生命周期管理" containing the shared
 * LifeCyclePanel. It also checks that the lifecycle service is reachable and that
 * InterLCyManager's list is not empty. The window is disposed at the end.
 */
package plm.bs.omd.lifecycle.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.SwingUtilities;

import org.junit.Test;

import plm.bs.omd.lifecycle.client.pubimpl.InterLCyManager;
import plm.bs.omd.lifecycle.client.ui.LifeCyclePanel;

public class LifeCycleStartTest {

	@Test
	public void mainOpensTheLifecycleWindowConnectedToTheService() {
		LifeCycleStart.main(new String[0]);
		Frame window = null;
		for (Frame f : Frame.getFrames())
			if ("生命周期管理".equals(f.getTitle()) && f.isShowing())
				window = f;
		assertNotNull(window);
		assertTrue(SwingUtilities.isDescendingFrom(LifeCyclePanel.getInstance(), window));
		assertNotNull(LifeCycleStart.getService());
		assertFalse(InterLCyManager.getInstance().getInterLCyList().isEmpty());
		window.dispose();
	}
}

/*
 * Test helpers for Swing. One searches a container's component tree depth-first for components of
 * a given type, and one finds a button by its exact text. Another polls the open windows for a
 * showing dialog with a given title, every 50 ms for up to 200 tries, about 10 seconds. Button and
 * dialog lookups that find nothing fail with an AssertionError.
 */
package plm.bs.omd.lifecycle.client.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

/**
 * Finds components and waits for the dialogs that the program opens.
 */
public class Swing {

	public static <T extends Component> List<T> findAll(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			// The search also descends into components that matched, so nested matches are found
			// too.
			if (child instanceof Container)
				found.addAll(findAll((Container) child, type));
		}
		return found;
	}

	public static AbstractButton button(Container c, String text) {
		for (AbstractButton b : findAll(c, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError("no button " + text);
	}

	public static Dialog waitForDialog(String title) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			// Only showing dialogs count, so disposed or hidden dialogs with the same title are
			// passed over.
			for (Window w : Window.getWindows())
				if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle()))
					return (Dialog) w;
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog " + title);
	}
}

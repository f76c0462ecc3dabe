/*
 * Fetches the names of all life cycles from the service, in the order the service returns them.
 */
package plm.bs.omd.lifecycle.client.ui;

import java.util.ArrayList;
import java.util.List;

import plm.bs.omd.lifecycle.client.LifeCycleStart;
import plm.corba.lifecycle.LifeCyle;

public class LifeCycleList {

	private static final long serialVersionUID = 1L;
	List<String> list = new ArrayList<String>();

	public LifeCycleList() {
	}

	public String[] getLifeCycles() {
		// The shared list is cleared first so repeated calls do not pile up names; any exception
		// is printed and null returned.
		list.clear();
		try {
			LifeCyle[] lifeCyles = LifeCycleStart.getService().getLifeCyles();
			for (int i = 0; i < lifeCyles.length; i++) {
				String name = lifeCyles[i].name;
				list.add(name);
			}
			return list.toArray(new String[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void main(String[] args) {

	}

}

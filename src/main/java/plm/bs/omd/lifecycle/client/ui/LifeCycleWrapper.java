/*
 * Wraps one LifeCyle so a tree node displays its name through toString while keeping the object.
 */
package plm.bs.omd.lifecycle.client.ui;

import plm.corba.lifecycle.LifeCyle;

public class LifeCycleWrapper {
	
	private LifeCyle lc;

	public LifeCycleWrapper(LifeCyle lc) {
		this.lc = lc;
	}

	public LifeCyle getLC() {
		return lc;
	}

	@Override
	public String toString() {
		return lc.name;
	}
}

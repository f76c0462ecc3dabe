/*
 * Holds one lazily created registry of InterLCy implementations; LifeCycleStart.inject() adds to
 * it, and getInterLCyList() returns the stored list itself, so changes made by callers show up in
 * the registry.
 */
package plm.bs.omd.lifecycle.client.pubimpl;

import java.util.ArrayList;

import plm.bs.omd.lifecycle.client.itf.InterLCy;

/**
 * 接口登记的类
 *
 */
public class InterLCyManager {
	
	private static InterLCyManager interManager = null;
	private ArrayList<InterLCy> interLCyList = null;
	
	private InterLCyManager() {
		interLCyList = new ArrayList<InterLCy>();
	}
	
	public static InterLCyManager getInstance() {
		if(interManager == null)
			interManager = new InterLCyManager();
		return interManager;
	}
	
	/*
	 * 登记接口
	 */
	public void registerInter(InterLCy interLCy) {
		interLCyList.add(interLCy);
	}
	
	/*
	 * 获取登记的接口list集合
	 */
	public ArrayList<InterLCy> getInterLCyList() {
		return interLCyList;
	}
	
}

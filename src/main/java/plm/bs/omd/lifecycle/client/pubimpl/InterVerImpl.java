/*
 * Answers which lifecycles use a named version by scanning every lifecycle from the shared service
 * and collecting the name of each one that has a bound with that name.
 */
package plm.bs.omd.lifecycle.client.pubimpl;

import java.util.ArrayList;

import plm.bs.omd.lifecycle.client.LifeCycleStart;
import plm.bs.omd.statepool.client.itf.InterVer;
import plm.corba.lifecycle.Bound;
import plm.corba.lifecycle.LifeCyle;

/**
 * 功能：接口实现类
 *
 */
public class InterVerImpl implements InterVer{

	/*
	 * 根据版本名称查询使用了该版本的生命周期
	 */
	@Override
	public ArrayList<String> getUsedNameList(String verName) {
		
		// A lifecycle with two matching bounds is listed twice; no match gives an empty list,
		// while any failure, such as a null service, gives null.
		try {
			ArrayList<String> usedLifecycleNames = new ArrayList<String>();
			LifeCyle[] lifeCyles = LifeCycleStart.getService().getLifeCyles();
			for(LifeCyle lc : lifeCyles) {
				Bound[] bounds = lc.bounds;
				for(Bound b : bounds) {
					if(b.name.equals(verName)) {
						usedLifecycleNames.add(lc.name);
					}
				}
			}
			return usedLifecycleNames;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}

package plm.bs.omd.lifecycle.client.ui;

import com.vci.corba.common.VCIError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plm.bs.omd.lifecycle.client.LifeCycleStart;
import plm.bs.omd.statepool.client.StatePoolStart;
import plm.corba.lifecycle.LifeCyle;
import plm.corba.statePoolManager.StatePool;

/**
 * Reads names from the state pool and lifecycle services. No XML is parsed here.
 */
public class LifeCycleReadXml {
	private String imagePath = null;
	Map<String, String> map = new HashMap<>();
	/**
	 * Maps each state pool name to its imagePath, stored unchanged by both branches. A later pool
	 * with the same name replaces the earlier one. On any exception the pools read so far are
	 * returned, never null.
	 */
	public Map<String, String> getStateIcons() {
		try {
			StatePool[] statePools = StatePoolStart.getService().getStatePools();
			for (int i = 0; i < statePools.length; i++) {
				String name = statePools[i].name;
				if (statePools[i].imagePath == null || !statePools[i].imagePath.startsWith("http://")) {
					imagePath = statePools[i].imagePath; 
				} else {
					imagePath = statePools[i].imagePath;
				}
				map.put(name, imagePath);
			}
			return map;
		} catch (Exception e1) {
			e1.printStackTrace();
			return map;
		}
	}

	/**
	 * On VCIError this returns the names gathered so far, never null.
	 */
	public static String[] getStateNames() {
		List<String> stateNames = new ArrayList<String>();
		try {
			StatePool[] statePools = StatePoolStart.getService().getStatePools();
			for (int i = 0; i < statePools.length; i++) {
				stateNames.add(statePools[i].name);
			}
		} catch (VCIError e) {
			e.printStackTrace();
		}
		return stateNames.toArray(new String[0]);
	}

	/**
	 * Lifecycle names in service order. Null on any exception.
	 */
	public List<String> getLifeCycleNames() {
		List<String> list = new ArrayList<>();
		try {
			LifeCyle[] lifeCyles = LifeCycleStart.getService().getLifeCyles();
			for (int i = 0; i < lifeCyles.length; i++) {
				String name = lifeCyles[i].name;
				list.add(name);
			}
			return list;
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return null;
	}

}

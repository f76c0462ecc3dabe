package plm.bs.omd.statepool.client;

import com.vci.base.common.corbautil.NameServiceUtility;
import com.vci.corba.common.VCIError;

import plm.corba.statePoolManager.StatePoolServer;

/**
 * 替身：状态池模块的入口（stand-in for the state pool module），通过命名服务找到状态池服务。
 */
public class StatePoolStart {

	private static StatePoolServer statePoolService = null;

	public static StatePoolServer getService() {
		if (statePoolService == null) {
			try {
				NameServiceUtility nsu = new NameServiceUtility(false);
				nsu.InitORBEnv();
				nsu.InitORB();
				nsu.InitNameContext();
				statePoolService = (StatePoolServer) nsu.getObjectByName("statePoolService");
			} catch (VCIError e) {
				e.printStackTrace();
			}
		}
		return statePoolService;
	}
}

package plm.bs.omd.statepool.client.itf;

import java.util.ArrayList;

/**
 * 替身：状态池模块的接口（stand-in for the state pool module's interface），查询使用了某状态的对象。
 */
public interface InterVer {

	ArrayList<String> getUsedNameList(String verName);
}

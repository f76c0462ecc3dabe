package plm.bs.omd.lifecycle.client.itf;

import java.util.ArrayList;

/**
 * 功能：接口
 *
 */
public interface InterLCy {

	/**
	 * 根据版本的名称查询使用了该版本的生命周期
	 * 
	 * @param verName  版本的名称
	 * @return ArrayList<String>  生命周期名称list
	 * 
	 */
	ArrayList<String> getUsedNameList(String verName);
}

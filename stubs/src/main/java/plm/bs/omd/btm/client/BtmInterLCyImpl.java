package plm.bs.omd.btm.client;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import com.google.gson.Gson;

import plm.bs.omd.lifecycle.client.itf.InterLCy;

/**
 * 替身：业务类型模块对 InterLCy 的实现（stand-in for the business-type module）。
 * 业务类型及其生命周期从 /data/btm.json 读入。
 */
public class BtmInterLCyImpl implements InterLCy {

	private static class BtmType {
		String name;
		String lifeCycle;
	}

	/**
	 * 使用了该生命周期的业务类型名称
	 */
	@Override
	public ArrayList<String> getUsedNameList(String lifeCycleName) {
		ArrayList<String> names = new ArrayList<String>();
		try (Reader reader = new InputStreamReader(
				BtmInterLCyImpl.class.getResourceAsStream("/data/btm.json"), StandardCharsets.UTF_8)) {
			for (BtmType btm : new Gson().fromJson(reader, BtmType[].class)) {
				if (btm.lifeCycle.equals(lifeCycleName)) {
					names.add(btm.name);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return names;
	}
}

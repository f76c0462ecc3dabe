/*
 * States come from a bundled JSON file, not a remote server.
 */
package plm.corba.statePoolManager;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;
import com.vci.corba.common.VCIError;

/**
 * 替身：进程内的状态池服务（stand-in for the state pool server）。状态从 /data/statepools.json 读入。
 */
public class StatePoolServer {

	private final StatePool[] statePools;

	public StatePoolServer() {
		try (Reader reader = new InputStreamReader(
				StatePoolServer.class.getResourceAsStream("/data/statepools.json"), StandardCharsets.UTF_8)) {
			statePools = new Gson().fromJson(reader, StatePool[].class);
		} catch (Exception e) {
			throw new IllegalStateException("状态池数据读取失败", e);
		}
	}

	public StatePool[] getStatePools() throws VCIError {
		return statePools.clone();
	}
}

/*
 * Lifecycles and event settings come from bundled classpath resources, not a remote CORBA server,
 * and saves change only this process's in-memory list.
 */
package plm.corba.lifecycle;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import com.google.gson.Gson;
import com.vci.corba.common.VCIError;

/**
 * 替身：进程内的生命周期服务（stand-in for the lifecycle server）。生命周期保存在内存中，
 * 启动时从 /data/lifecycles.json（lc.txt 的格式）读入；事件配置是 /events 下的三个 properties 文件。
 */
public class LifeCyleServer implements LifeCyleServiceOperations {

	private final List<LifeCyle> lifeCyles = new ArrayList<LifeCyle>();

	public LifeCyleServer() {
		try (Reader reader = new InputStreamReader(
				LifeCyleServer.class.getResourceAsStream("/data/lifecycles.json"), StandardCharsets.UTF_8)) {
			lifeCyles.addAll(Arrays.asList(new Gson().fromJson(reader, LifeCyle[].class)));
		} catch (Exception e) {
			throw new IllegalStateException("生命周期数据读取失败", e);
		}
	}

	@Override
	public synchronized LifeCyle[] getLifeCyles() {
		return lifeCyles.toArray(new LifeCyle[0]);
	}

	@Override
	public synchronized LifeCyle getLifeCycle(String name) throws VCIError {
		for (LifeCyle lc : lifeCyles) {
			if (lc.name.equals(name)) {
				return lc;
			}
		}
		throw new VCIError("NotFound", new String[] { name });
	}

	/**
	 * 新增生命周期，或替换同名的生命周期。
	 */
	@Override
	public synchronized boolean saveLifeCycle(LifeCyle lifeCyle) {
		for (int i = 0; i < lifeCyles.size(); i++) {
			if (lifeCyles.get(i).name.equals(lifeCyle.name)) {
				lifeCyles.set(i, lifeCyle);
				return true;
			}
		}
		return lifeCyles.add(lifeCyle);
	}

	@Override
	public String getLifeCycleEventPath() throws VCIError {
		return path("lifecycle_event.properties");
	}

	@Override
	public String getLifeCycleEventViewPath() throws VCIError {
		return path("lifecycle_event_view.properties");
	}

	@Override
	public String getLifeCycleEventViewSavePath() throws VCIError {
		return path("lifecycle_event_view_save.properties");
	}

	@Override
	public String[] getLCEventKeys() throws VCIError {
		return view().stringPropertyNames().toArray(new String[0]);
	}

	@Override
	public String getLCEventValueByKey(String key) throws VCIError {
		return view().getProperty(key);
	}

	private Properties view() throws VCIError {
		Properties p = new Properties();
		try (InputStream is = new FileInputStream(getLifeCycleEventViewPath())) {
			p.load(is);
		} catch (Exception e) {
			throw new VCIError("IOError", new String[] { e.getMessage() });
		}
		return p;
	}

	private static String path(String name) throws VCIError {
		try {
			return new File(LifeCyleServer.class.getResource("/events/" + name).toURI()).getPath();
		} catch (Exception e) {
			throw new VCIError("NotFound", new String[] { name });
		}
	}
}

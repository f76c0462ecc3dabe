/*
 * Moves lifecycles between the lifecycle service and a file lc.txt in a chosen directory, stored
 * as pretty-printed UTF-8 JSON. expData writes an array, getLCFromFile reads it back, and impData
 * saves each lifecycle to the service. Failures caught here print a stack trace and come back as
 * false or an empty list.
 */
package plm.bs.omd.lifecycle.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import plm.bs.omd.lifecycle.client.LifeCycleStart;
import plm.corba.lifecycle.LifeCyle;

/**
 * 生命周期的导入导出，数据文件为目录下的lc.txt（UTF-8的JSON）
 *
 */
public class LifeCycleProvider {

	/**
	 * Both export and import use this fixed name, so callers pass a directory, not a file.
	 */
	private static final String FILE_NAME = "lc.txt";
	private static LifeCycleProvider provider = null;
	private Gson gson = new GsonBuilder().setPrettyPrinting().create();

	private LifeCycleProvider() {
	}

	/**
	 * Lazily created single instance; all callers share one Gson.
	 */
	public static LifeCycleProvider getInstance() {
		if (provider == null)
			provider = new LifeCycleProvider();
		return provider;
	}

	/**
	 * 把生命周期写入dir下的lc.txt
	 */
	public boolean expData(String dir, LifeCyle[] lcs) {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, FILE_NAME)),
				StandardCharsets.UTF_8)) {
			// An existing lc.txt in the directory is overwritten.
			gson.toJson(lcs, writer);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 从dir下的lc.txt读出生命周期，读不出时为空集合
	 */
	public List<LifeCyle> getLCFromFile(String dir) {
		List<LifeCyle> lcs = new ArrayList<LifeCyle>();
		try (Reader reader = new InputStreamReader(new FileInputStream(new File(dir, FILE_NAME)),
				StandardCharsets.UTF_8)) {
			LifeCyle[] read = gson.fromJson(reader, LifeCyle[].class);
			// Gson gives null for an empty file, which leaves the list empty. Malformed JSON
			// throws JsonParseException, which is caught below and also yields an empty list.
			if (read != null)
				lcs.addAll(Arrays.asList(read));
		} catch (IOException | JsonParseException e) {
			e.printStackTrace();
		}
		return lcs;
	}

	/**
	 * 把生命周期保存到生命周期服务中
	 */
	public boolean impData(String dir, LifeCyle[] lcs) {
		// An empty array counts as a failed import.
		if (lcs.length == 0)
			return false;
		try {
			for (LifeCyle lc : lcs) {
				// Stops at the first lifecycle the service refuses. Lifecycles saved before it
				// stay saved.
				if (!LifeCycleStart.getService().saveLifeCycle(lc))
					return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}

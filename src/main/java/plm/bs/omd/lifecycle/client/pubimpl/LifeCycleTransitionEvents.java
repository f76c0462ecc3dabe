/*
 * Reads lifecycle transition event settings from properties files whose paths the lifecycle
 * service supplies, and fetches event keys and values from the service directly. Each file method
 * asks getService() for a path, stores it in the shared static lifecycle_path, loads a fresh
 * Properties from it and answers from that; nothing is cached, so every call reads the file again.
 * The event file maps event keys to model class names and holds the base class, while the view
 * file supplies the keys, so getLifeCycleModelClass() joins the two. Failures are printed and give
 * null, except getlce_events_valuebykey, which falls back to an empty string.
 */
package plm.bs.omd.lifecycle.client.pubimpl;

import com.vci.corba.common.VCIError;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import plm.bs.omd.lifecycle.client.LifeCycleStart;

/**
 * 存放生命周期状态转换事件名称
 *
 */
public class LifeCycleTransitionEvents {

	/**
	 * Path of the file read most recently by any method here; each call overwrites it before
	 * opening, so it carries nothing a caller can rely on between calls.
	 */
	static String lifecycle_path = null;

	/**
	 * @MethodName getLifeCycleBaseClass 获取基类
	 * @return Object
	 */
	public  Object getLifeCycleBaseClass() {
		try {
			lifecycle_path = LifeCycleStart.getService()
					.getLifeCycleEventPath();
			// 读properties文件
			InputStream is = new FileInputStream(lifecycle_path);
			Properties p = new Properties();
			p.load(is);
			is.close();
			// The named class needs an accessible no-argument constructor; if the key is missing,
			// Class.forName receives null, throws, and the method returns null through the catch.
			String lifeCycleEventBaseClass = p
					.getProperty("lifeCycleEventBaseClass");
			// 通过反射生成实体对象
			return Class.forName(lifeCycleEventBaseClass).newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * @MethodName getLifeCycleModelClass
	 * @return List<String>
	 */
	public static List<String> getLifeCycleModelClass() {
		try {
			lifecycle_path = LifeCycleStart.getService()
					.getLifeCycleEventPath();
			List<String> lifecycleEventModelClasses = new ArrayList<String>();
			// 读properties文件
			InputStream is = new FileInputStream(lifecycle_path);
			Properties p = new Properties();
			p.load(is);
			is.close();
			// Keys come from the view file but their values are looked up in the event file, so a
			// view key missing there adds a null entry; the list follows the view file's key
			// iteration order. If the view keys cannot be read, the null array makes the loop
			// throw and the method returns null.
			String[] lifecycleEvents = LifeCycleTransitionEvents.getLifeCycleEventsViewKeys();
			for (String lifecycleEvent : lifecycleEvents) {
				String lifeCycleEventModelClass = p.getProperty(lifecycleEvent);
				lifecycleEventModelClasses.add(lifeCycleEventModelClass);
			}
			return lifecycleEventModelClasses;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * @MethodName getLifeCycleModelClass
	 * @param lifecycleEvents
	 * @return List<String>
	 */
	public static List<String> getLifeCycleModelClass(String[] lifecycleEvents) {
		try {
			lifecycle_path = LifeCycleStart.getService()
					.getLifeCycleEventPath();
			List<String> lifecycleEventModelClasses = new ArrayList<String>();
			// 读properties文件
			InputStream is = new FileInputStream(lifecycle_path);
			Properties p = new Properties();
			p.load(is);
			is.close();
			// One entry per given name, in the given order; unknown names add null, and a null
			// array ends in the catch with a null result.
			for (String lifecycleEvent : lifecycleEvents) {
				String lifeCycleEventModelClass = p.getProperty(lifecycleEvent);
				lifecycleEventModelClasses.add(lifeCycleEventModelClass);
			}
			return lifecycleEventModelClasses;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * @MethodName getLifeCycleEventsViewKeys
	 * @return String[]
	 */
	public static String[] getLifeCycleEventsViewKeys() {
		// 读properties文件
		InputStream is = null;
		List<String> lifeCycleEventsViewKeys = new ArrayList<String>();
		try {
			lifecycle_path = LifeCycleStart.getService()
					.getLifeCycleEventViewPath();
			is = new FileInputStream(lifecycle_path);
			Properties p = new Properties();
			p.load(is);

			// Keys come out in the Properties hash order, not in the order they appear in the
			// file.
			Set keys = p.keySet(); // 返回属性key的集合
			Iterator iterator = keys.iterator();
			while (iterator.hasNext()) {
				String lifecycleEvent = (String) iterator.next();
				lifeCycleEventsViewKeys.add(lifecycleEvent);
			}
			return lifeCycleEventsViewKeys.toArray(new String[0]);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return null;

	}

	/**
	 * @MethodName getLifeCycleEventsViewValues
	 * @return String[]
	 */
	public String[] getLifeCycleEventsViewValues() {
		// 读properties文件
		InputStream is = null;
		List<String> lifeCycleEventsViewValues = new ArrayList<String>();
		try {
			lifecycle_path = LifeCycleStart.getService()
					.getLifeCycleEventViewPath();
			is = new FileInputStream(lifecycle_path);
			Properties p = new Properties();
			p.load(is);

			// Values come out in the table's iteration order, not in the file's order.
			Iterator iterator = p.values().iterator();
			while (iterator.hasNext()) {
				String lifecycleEvent = (String) iterator.next();
				lifeCycleEventsViewValues.add(lifecycleEvent);
			}
			return lifeCycleEventsViewValues.toArray(new String[0]);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return null;

	}

	/**
	 * @MethodName getlce_view_maps
	 * @return List<Map<String,String>>
	 */
	public static List<Map<String, String>> getlce_view_maps() {
		try {
			List<Map<String, String>> lifeCycleEventsViewMaps = new ArrayList<Map<String, String>>();
			lifecycle_path = LifeCycleStart.getService()
					.getLifeCycleEventViewPath();
			// 读properties文件
			InputStream is = new FileInputStream(lifecycle_path);
			Properties p = new Properties();
			p.load(is);
			is.close();
			Set keys = p.keySet();
			Iterator iterator = keys.iterator();
			while (iterator.hasNext()) {
				// Each key becomes its own single-entry map, so a file with three keys gives a
				// list of three maps holding one pair each.
				Map<String, String> map = new HashMap<String, String>();
				String key = (String) iterator.next();
				String value = p.getProperty(key);
				map.put(key, value);
				lifeCycleEventsViewMaps.add(map);

			}
			return lifeCycleEventsViewMaps;
		} catch (VCIError e1) {

			e1.printStackTrace();
		} catch (FileNotFoundException e1) {

			e1.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @MethodName getValueBykey
	 * @param key
	 * @return String
	 */
	public static String getValueBykey(String key) {
		try {
			// 读properties文件
			lifecycle_path = LifeCycleStart.getService()
					.getLifeCycleEventViewPath();
			InputStream is = new FileInputStream(lifecycle_path);
			Properties p = new Properties();
			p.load(is);
			is.close();

			// Null when the key is absent from the view file.
			return p.getProperty(key);

		} catch (VCIError e1) {

			e1.printStackTrace();
		} catch (FileNotFoundException e1) {

			e1.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @MethodName getKeyByValue 根据value得到key
	 * @param value
	 * @return String
	 */
	public static String getKeyByValue(String value) {
		try {
			// 读properties文件
			// This reads the save-path file, not the view file. The value passed in is used as the
			// lookup key there.
			lifecycle_path = LifeCycleStart.getService()
					.getLifeCycleEventViewSavePath();
			InputStream is = new FileInputStream(lifecycle_path);
			Properties p = new Properties();
			p.load(is);
			is.close();
          
			// Null when no such key exists in that file.
			return p.getProperty(value);

		} catch (VCIError e1) {

			e1.printStackTrace();
		} catch (FileNotFoundException e1) {

			e1.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}

		return null;
	}

	/**
	 * @MethodName get_lce_events_keys 获取状态转换事件名称的全部key值
	 * @return String[]
	 */
	public static String[] get_lce_events_keys() {
		String[] keys = null;
		try {
			// Stays null if the service is unavailable or the call throws.
			keys = LifeCycleStart.getService().getLCEventKeys();
		} catch (Exception e) {

			e.printStackTrace();
		}
		return keys;
	}

	/**
	 * @MethodName getlce_events_valuebykey 通过key获取对应的value
	 * @param key
	 * @return String
	 */
	public static String getlce_events_valuebykey(String key) {
		// This empty string is what comes back when the service is unavailable or the call throws.
		String value = "";
		try {
			value = LifeCycleStart.getService().getLCEventValueByKey(key);
		} catch (Exception e) {

			e.printStackTrace();
		}
		return value;
	}

	public static void main(String[] args) {
		// Runs one view-file lookup for manual checking; the result is discarded.
		getValueBykey("初始化");
	}
}

/*
 * Loads classpath.properties from this class's package once, when the class is first used, and
 * serves string lookups from it; a failed lookup, whether from a missing key or a file that was
 * never found, yields an empty string.
 */
package plm.bs.omd.lifecycle.client.pubimpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.PropertyResourceBundle;

/**
 * 公用配置文件读取类
 *
 */
public class ClasspathConfig {

	private static PropertyResourceBundle resourceBundle = null;

	static {
		try {
			if (resourceBundle == null) {
				InputStream ins = ClasspathConfig.class
						.getResourceAsStream("classpath.properties");
				if (ins != null) {
					resourceBundle = new PropertyResourceBundle(ins);
					ins.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获得资源指定键对应的值(字符串)
	 * 
	 * @param strKey
	 *            键值
	 * @return 键对应的值,出错时返回空字符串
	 */
	public static String getProperty(String strKey) {
		try {
			return resourceBundle.getString(strKey);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

}

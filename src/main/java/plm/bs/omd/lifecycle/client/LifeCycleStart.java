/*
 * Starts the lifecycle client: init() first loads the implementation classes listed under the
 * interLCyImpl key and registers them with InterLCyManager, then looks up the lifeCycleService
 * object through the CORBA name service and keeps it in a static field. getService() is the shared
 * access point that the other client classes call, and it runs init() on demand while that field
 * is still null. start() returns the LifeCyclePanel instance, and main() runs init() and then
 * start() to show that panel in a frame half the screen's width and height.
 */
package plm.bs.omd.lifecycle.client;

import com.vci.base.common.corbautil.NameServiceUtility;
import com.vci.base.ui.frame.UIConstructorInterface;
import com.vci.corba.common.VCIError;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

import plm.bs.omd.lifecycle.client.itf.InterLCy;
import plm.bs.omd.lifecycle.client.pubimpl.ClasspathConfig;
import plm.bs.omd.lifecycle.client.pubimpl.InterLCyManager;
import plm.bs.omd.lifecycle.client.ui.LifeCyclePanel;
import plm.corba.lifecycle.LifeCyleServiceHelper;
import plm.corba.lifecycle.LifeCyleServiceOperations;

/**
 * 功能：启动生命周期
 *
 */
public class LifeCycleStart implements UIConstructorInterface {

	/**
	 * Shared by every caller of getService(); null until a name service lookup succeeds.
	 */
	private static LifeCyleServiceOperations lifeCycleService = null;
	private static LifeCycleStart lifeCycleStart = null;
	private static boolean injected = false;

	private static LifeCycleStart getInstance() {
		if (lifeCycleStart == null)
			lifeCycleStart = new LifeCycleStart();
		return lifeCycleStart;
	}

	private static final Logger logger = Logger
			.getLogger(LifeCycleStart.class);

	public static void main(String[] args) {
		try {
			LifeCycleStart.getInstance().init();
		} catch (VCIError e) {
			e.printStackTrace();
		}
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

		JFrame.setDefaultLookAndFeelDecorated(true);
		JFrame frame = new JFrame();
		frame.setTitle("生命周期管理");
		frame.setSize(d.width / 2, d.height / 2);
		JPanel lifecycleui = null;
		try {
			lifecycleui = LifeCycleStart.getInstance().start();
		} catch (VCIError e) {
			e.printStackTrace();
		}
		frame.add(lifecycleui);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}

	public void destory() {

	}

	/**
	 * The early return makes init idempotent once the service is set. If the lookup below fails,
	 * the field stays null, so a later call tries the lookup again; inject() runs only once.
	 */
	public void init() throws VCIError {
		if (lifeCycleService != null) {
			return;
		}
		if (!injected) {
			injected = true;
			if (inject()) {
				logger.info("注入外界对生命周期中接口的实现成功");
			} else {
				logger.warn("注入外界对生命周期中接口的实现失败");
			}
		}
		try {
			NameServiceUtility nsu = new NameServiceUtility(false);
			nsu.InitORBEnv();
			nsu.InitORB();
			nsu.InitNameContext();
			System.setProperty("user.timezone", "GMT+8");
			// 查找服务器并转为具体服务
			lifeCycleService = LifeCyleServiceHelper.narrow(nsu
					.getObjectByName("lifeCycleService"));
		} catch (Exception e) {
			throw new VCIError("", new String[] {});
		}
	}

	@Override
	public JPanel start() throws VCIError {
		LifeCyclePanel lcPanel = LifeCyclePanel.getInstance();
		return lcPanel;
	}

	public static LifeCyleServiceOperations getService() {
		// Returns null when init() fails, because the error is only printed, so every caller must
		// cope with a null service.
		if (lifeCycleService == null)
			try {
				LifeCycleStart.getInstance().init();
			} catch (VCIError e) {
				e.printStackTrace();
			}
		return lifeCycleService;
	}

	/*
	 * 注入外界对生命周期中接口的实现 创建对象，并放入集合
	 */
	@SuppressWarnings("rawtypes")
	private boolean inject() {
		// Becomes true once any class is registered, so the result means at least one
		// implementation was added. Example: a property value "A;;B" splits into A, an empty entry
		// and B; the empty entry is skipped and A and B are registered. A missing key gives an
		// empty string, which splits into one empty entry, so nothing is registered and false is
		// returned.
		boolean flag = false;
		// 从properties文件中获取到需要对外接口实现类的路径
		String impls = ClasspathConfig.getProperty("interLCyImpl");
		String[] implArray = impls.split(";");
		for (int i = 0; i < implArray.length; i++) {
			Class c;
			InterLCy interLCy = null;
			try {
				String classpath = implArray[i];
				if (classpath == null || classpath.equals("")) {
					continue;
				}
				// On the first class that cannot be loaded or created the method returns early;
				// implementations registered before it stay registered, and later entries are not
				// tried.
				c = Class.forName(classpath);
				interLCy = (InterLCy) c.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
				return flag;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				return flag;
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				return flag;
			}
			InterLCyManager.getInstance().registerInter(interLCy);
			flag = true;
		}
		return flag;
	}
}

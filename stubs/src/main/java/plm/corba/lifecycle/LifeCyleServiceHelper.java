package plm.corba.lifecycle;

/**
 * 替身：把命名服务找到的对象转为生命周期服务（stand-in for the CORBA helper）。
 */
public class LifeCyleServiceHelper {

	public static LifeCyleServiceOperations narrow(Object obj) {
		return (LifeCyleServiceOperations) obj;
	}
}

package plm.corba.lifecycle;

import com.vci.corba.common.VCIError;

/**
 * 替身：生命周期服务的接口（stand-in for the lifecycle server's operations）。
 */
public interface LifeCyleServiceOperations {

	LifeCyle[] getLifeCyles() throws VCIError;

	LifeCyle getLifeCycle(String name) throws VCIError;

	boolean saveLifeCycle(LifeCyle lifeCyle) throws VCIError;

	String getLifeCycleEventPath() throws VCIError;

	String getLifeCycleEventViewPath() throws VCIError;

	String getLifeCycleEventViewSavePath() throws VCIError;

	String[] getLCEventKeys() throws VCIError;

	String getLCEventValueByKey(String key) throws VCIError;
}

package plm.bs.omd.lifecycle.client.itf;

import java.util.List;

import plm.corba.lifecycle.TransitionVOEvent;

/**
 * 生命周期客户端接口
 *
 */
public interface LifecycleClientInterface {

	/**
	 * 根据生命周期名称获取起始状态
	 * @param name 生命周期名
	 * @return 起始状态
	 */
	String getFirstLifeCycleStateByName(String name);

	/**
	 * 根据生命周期名称和当前状态获取下一状态
	 * @param lifecycleName 生命周期名称
	 * @param currentState 当前状态
	 * @return 下一状态
	 */
	List<String> getNextStateByLifeCycleNameAndCurrentState(String lifecycleName, String currentState);
	
	/**
	 * 根据生命周期名称和状态切换获取状态切换事件
	 * @param lifecycleName 生命周期名称
	 * @param transition 状态切换
	 * @return 状态切换事件
	 */
	TransitionVOEvent[] getTransitionVOEventsByLifeCycleNameAndTransition(String lifecycleName, String transition);

}

/*
 * Runs sample lifecycle client calls and prints their results. It asks for the start state of
 * "标准生命周期" and for the states that follow "发布". It lists each event of the "发布" transition with
 * its display value, asks which lifecycles use the state "冻结", and looks up the event key for the
 * value "记录日志".
 */
import plm.bs.omd.lifecycle.client.pubimpl.InterVerImpl;
import plm.bs.omd.lifecycle.client.pubimpl.LifeCycleTransitionEvents;
import plm.bs.omd.lifecycle.client.pubimpl.LifecycleClientInterfaceImpl;
import plm.corba.lifecycle.TransitionVOEvent;

/**
 * 其他模块对生命周期的调用示例
 */
public class ClientCalls {

	public static void main(String[] args) {
		LifecycleClientInterfaceImpl client = new LifecycleClientInterfaceImpl();
		System.out.println("起始状态: " + client.getFirstLifeCycleStateByName("标准生命周期"));
		System.out.println("发布的下一状态: " + client.getNextStateByLifeCycleNameAndCurrentState("标准生命周期", "发布"));
		for (TransitionVOEvent event : client.getTransitionVOEventsByLifeCycleNameAndTransition("标准生命周期", "发布"))
			System.out.println("切换“发布”的事件: " + event.name + " = " + LifeCycleTransitionEvents.getValueBykey(event.name));
		System.out.println("使用状态“冻结”的生命周期: " + new InterVerImpl().getUsedNameList("冻结"));
		System.out.println("“记录日志”的key: " + LifeCycleTransitionEvents.getKeyByValue("记录日志"));
	}
}

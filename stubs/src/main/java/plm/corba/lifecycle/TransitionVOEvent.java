package plm.corba.lifecycle;

/**
 * 替身：状态切换事件，name 是事件的 key（stand-in for the lifecycle server's TransitionVOEvent）。
 */
public class TransitionVOEvent {
	public String name;
}

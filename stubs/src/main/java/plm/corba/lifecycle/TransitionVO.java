package plm.corba.lifecycle;

/**
 * 替身：状态之间的切换（stand-in for the lifecycle server's TransitionVO）。
 */
public class TransitionVO {
	public String source;
	public String destination;
	public String connect;
	public TransitionVOEvent[] transitionVOEvents;
}

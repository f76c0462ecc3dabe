package plm.corba.lifecycle;

/**
 * 替身：生命周期服务的生命周期结构（stand-in for the lifecycle server's LifeCyle）。
 */
public class LifeCyle {
	public String name;
	public String startState;
	public Bound[] bounds;
	public TransitionVO[] routes;
}

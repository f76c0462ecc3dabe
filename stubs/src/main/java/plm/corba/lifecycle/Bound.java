package plm.corba.lifecycle;

/**
 * 替身：生命周期中的状态（stand-in for the lifecycle server's Bound）。
 */
public class Bound {
	public String name;
	public String cellicon;
}

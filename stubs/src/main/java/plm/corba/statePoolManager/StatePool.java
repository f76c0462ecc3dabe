package plm.corba.statePoolManager;

/**
 * 替身：状态池中的状态（stand-in for the state pool server's StatePool）。
 */
public class StatePool {
	public String name;
	public String imagePath;
}

package plm.corba.lifecycle;

/**
 * 替身：状态切换事件的基类，事件配置文件中的 lifeCycleEventBaseClass（stand-in for the platform's event base class）。
 */
public class LifeCycleEvent {
}

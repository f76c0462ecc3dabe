/*
 * Answers state questions about a named lifecycle from the data the shared lifecycle service
 * returns: its start state, the states reachable from a given state, and the events on a named
 * transition. Routes are TransitionVO records with source, destination and connect fields, and
 * each method scans them in order; failures are printed and turned into null or an empty list.
 */
package plm.bs.omd.lifecycle.client.pubimpl;

import java.util.ArrayList;
import java.util.List;

import plm.bs.omd.lifecycle.client.LifeCycleStart;
import plm.bs.omd.lifecycle.client.itf.LifecycleClientInterface;
import plm.corba.lifecycle.LifeCyle;
import plm.corba.lifecycle.TransitionVO;
import plm.corba.lifecycle.TransitionVOEvent;

public class LifecycleClientInterfaceImpl implements LifecycleClientInterface {

	/* (non-Javadoc)
	 * @see plm.bs.omd.lifecycle.client.itf.LifecycleClientInterface#getFirstLifeCycleStateByName(java.lang.String)
	 */
	public String getFirstLifeCycleStateByName(String name) {
		// Null if the service or the lookup fails, including when no lifecycle object comes back.
		String startState = null;
		try {
			LifeCyle lifeCyle = LifeCycleStart.getService().getLifeCycle(name);
			startState = lifeCyle.startState;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return startState;
	}

	/* (non-Javadoc)
	 * @see plm.bs.omd.lifecycle.client.itf.LifecycleClientInterface#getNextStateByLifeCycleNameAndCurrentState(java.lang.String, java.lang.String)
	 */
	public List<String> getNextStateByLifeCycleNameAndCurrentState(String lifecycleName,
			String currentState) {
		List<String> list = new ArrayList<String>();
		try {
			LifeCyle[] lifeCyles = LifeCycleStart.getService()
					.getLifeCyles();
			// Every lifecycle with that name contributes, and duplicates are kept. Example: routes
			// A to B, A to C and B to C with currentState A give [B, C]; a failure or no match
			// gives an empty list.
			for (LifeCyle lc : lifeCyles) {
				if (lc.name.equals(lifecycleName)) {
					for (int i = 0; i < lc.routes.length; i++) {
						TransitionVO route = lc.routes[i];
						if (route.source.equals(currentState))
							list.add(route.destination);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	/**
	 * 根据当前状态获取状态切换Vo集合
	 * @MethodName getTransitionVOsBySouce
	 * @param lc 生命周期
	 * @param souce 当前状态
	 * @return  List<TransitionVO>
	 */
	public List<TransitionVO> getTransitionVOsBySouce(LifeCyle lc,String souce)
	{
		// Same filter as above but keeps whole routes; nothing is caught here, so a null lifecycle
		// throws to the caller.
		List<TransitionVO> tVos = new ArrayList<TransitionVO>();
		for(TransitionVO tv : lc.routes)
		{
			if(tv.source.equals(souce))
				tVos.add(tv);
			
		}
		return tVos;
	}

	/* (non-Javadoc)
	 * @see plm.bs.omd.lifecycle.client.itf.LifecycleClientInterface#getTransitionVOEventsByLifeCycleNameAndTransition(java.lang.String, java.lang.String)
	 */
	public TransitionVOEvent[] getTransitionVOEventsByLifeCycleNameAndTransition(String lifecycleName,
			String transition) {
		try {
			LifeCyle[] lifeCyles = LifeCycleStart.getService().getLifeCyles();
			// Returns the events of the first route whose connect name matches, searching
			// lifecycles of that name in order; null when nothing matches or the lookup fails.
			for (LifeCyle lc : lifeCyles) {
				if (lc.name.equals(lifecycleName)) {
					for (TransitionVO tVo : lc.routes) {
						if (tVo.connect.equals(transition)) {
							return tVo.transitionVOEvents;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}

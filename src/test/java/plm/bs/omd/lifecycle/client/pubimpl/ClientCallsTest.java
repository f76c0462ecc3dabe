/*
 * Tests the public lifecycle client calls against the lifecycle data the service holds. It covers
 * start and next states, transition events, routes by source state, event lookups by key and
 * value, which lifecycles use a state, and the name lists. Expected values such as "编制", the count
 * 8 or "freeze.png" come from that data, so editing the data changes these results.
 */
package plm.bs.omd.lifecycle.client.pubimpl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import plm.bs.omd.lifecycle.client.LifeCycleStart;
import plm.bs.omd.lifecycle.client.ui.LifeCycleList;
import plm.bs.omd.lifecycle.client.ui.LifeCycleReadXml;
import plm.corba.lifecycle.LifeCyle;
import plm.corba.lifecycle.LifeCycleEvent;
import plm.corba.lifecycle.TransitionVO;

public class ClientCallsTest {

	private LifecycleClientInterfaceImpl client = new LifecycleClientInterfaceImpl();

	@Test
	public void lifecycleCallsReadStatesAndTransitions() throws Exception {
		assertEquals("编制", client.getFirstLifeCycleStateByName("文档生命周期"));
		// An unknown lifecycle name gives null rather than an exception.
		assertNull(client.getFirstLifeCycleStateByName("无此生命周期"));
		assertEquals(Arrays.asList("变更", "冻结", "废弃"),
				client.getNextStateByLifeCycleNameAndCurrentState("标准生命周期", "发布"));
		assertEquals("日志", client.getTransitionVOEventsByLifeCycleNameAndTransition("标准生命周期", "发布")[1].name);
		// An unknown transition gives null, not an empty array.
		assertNull(client.getTransitionVOEventsByLifeCycleNameAndTransition("标准生命周期", "无此切换"));

		LifeCyle lc = LifeCycleStart.getService().getLifeCycle("标准生命周期");
		// Routes are filtered by source state: "审核" has two outgoing transitions, while "编制" has
		// only "提交".
		assertEquals(2, client.getTransitionVOsBySouce(lc, "审核").size());
		List<TransitionVO> fromEditing = client.getTransitionVOsBySouce(lc, "编制");
		assertEquals(1, fromEditing.size());
		assertEquals("提交", fromEditing.get(0).connect);
	}

	@Test
	public void statePoolModuleGetsLifecyclesUsingAState() {
		assertEquals(Arrays.asList("标准生命周期"), new InterVerImpl().getUsedNameList("冻结"));
	}

	@Test
	public void transitionEventSettingsReadTheServersFiles() {
		assertEquals("初始化属性", LifeCycleTransitionEvents.getValueBykey("初始化"));
		assertEquals("初始化", LifeCycleTransitionEvents.getKeyByValue("初始化属性"));
		// The base class comes back as an instance, not as a class name.
		assertTrue(new LifeCycleTransitionEvents().getLifeCycleBaseClass() instanceof LifeCycleEvent);
		assertEquals(Arrays.asList("plm.corba.lifecycle.event.NotifyEvent"),
				LifeCycleTransitionEvents.getLifeCycleModelClass(new String[] { "通知" }));
		String[] keys = LifeCycleTransitionEvents.getLifeCycleEventsViewKeys();
		// The view keys and the view map agree in count, three each.
		assertEquals(3, keys.length);
		assertEquals(3, LifeCycleTransitionEvents.getlce_view_maps().size());
		assertTrue(Arrays.asList(LifeCycleTransitionEvents.get_lce_events_keys()).contains("日志"));
		assertEquals("记录日志", LifeCycleTransitionEvents.getlce_events_valuebykey("日志"));
	}

	@Test
	public void nameListsComeFromTheServices() throws Exception {
		LifeCyle[] lcs = LifeCycleStart.getService().getLifeCyles();
		String[] names = new LifeCycleList().getLifeCycles();
		assertEquals(lcs.length, names.length);
		assertEquals(lcs[0].name, names[0]);
		// Both name lists follow the service's order, so the arrays must match element by element.
		assertArrayEquals(names, new LifeCycleReadXml().getLifeCycleNames().toArray());
		assertEquals(8, LifeCycleReadXml.getStateNames().length);
		assertEquals("freeze.png", new LifeCycleReadXml().getStateIcons().get("冻结"));
	}
}

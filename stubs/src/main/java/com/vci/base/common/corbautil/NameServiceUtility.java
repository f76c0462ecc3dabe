/*
 * Builds each named server in this process, once per name, rather than resolving remote CORBA
 * references.
 */
package com.vci.base.common.corbautil;

import java.util.HashMap;
import java.util.Map;

import com.vci.corba.common.VCIError;

import plm.corba.lifecycle.LifeCyleServer;
import plm.corba.statePoolManager.StatePoolServer;

/**
 * 替身：命名服务（stand-in for the CORBA naming service）。服务都在本进程中，
 * 每个名称在进程内只对应一个服务对象。
 */
public class NameServiceUtility {

	private static final Map<String, Object> servers = new HashMap<String, Object>();

	public NameServiceUtility(boolean local) {
	}

	public void InitORBEnv() {
	}

	public void InitORB() {
	}

	public void InitNameContext() {
	}

	public Object getObjectByName(String name) throws VCIError {
		synchronized (servers) {
			Object server = servers.get(name);
			if (server == null) {
				if (name.equals("lifeCycleService")) {
					server = new LifeCyleServer();
				} else if (name.equals("statePoolService")) {
					server = new StatePoolServer();
				} else {
					throw new VCIError("NotFound", new String[] { name });
				}
				servers.put(name, server);
			}
			return server;
		}
	}
}

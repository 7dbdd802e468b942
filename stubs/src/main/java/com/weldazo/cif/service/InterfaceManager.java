// Stand-in for the connected terminal: gives access to its general settings.
package com.weldazo.cif.service;

public class InterfaceManager {
	private static InterfaceManager interfaceManager = null;
	private UTGeneral m_utGeneral = new UTGeneral();

	private InterfaceManager() {
	}

	public static InterfaceManager getInstance() {
		if (interfaceManager == null) {
			interfaceManager = new InterfaceManager();
		}
		return interfaceManager;
	}

	public UTGeneral getUTGeneral() {
		return m_utGeneral;
	}
}

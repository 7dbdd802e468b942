// Stand-in for the connected terminal: its general settings.
package com.weldazo.cif.service;

public class UTGeneral {
	private boolean m_bIXTREAMCommandSupport = true;

	/**
	 * @return whether the terminal supports the data-rate report command
	 */
	public boolean isIXTREAMCommandSupport() {
		return m_bIXTREAMCommandSupport;
	}

	public void setIXTREAMCommandSupport(boolean support) {
		m_bIXTREAMCommandSupport = support;
	}
}

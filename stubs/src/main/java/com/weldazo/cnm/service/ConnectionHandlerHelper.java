// Stand-in for the connected terminal: switches its unsolicited data-rate reports.
package com.weldazo.cnm.service;

public class ConnectionHandlerHelper {
	/** The terminal's report mode: "1" on, "0" off, null until first set. */
	private static String m_strUnsolicMode = null;

	/**
	 * @param mode "1" turns the unsolicited data-rate reports on, "0" off
	 * @return true, the terminal accepted the mode
	 */
	public boolean enableEffectiveDataRateUnsolic(String mode) {
		m_strUnsolicMode = mode;
		return true;
	}

	public static String getUnsolicMode() {
		return m_strUnsolicMode;
	}

	public static void setUnsolicMode(String mode) {
		m_strUnsolicMode = mode;
	}
}

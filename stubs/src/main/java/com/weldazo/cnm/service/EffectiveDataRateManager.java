// Stand-in for the connected terminal: holds its effective data-rate values.
package com.weldazo.cnm.service;

public class EffectiveDataRateManager {
	public static final String DEFAULT_RATE = "0";
	private static EffectiveDataRateManager effectiveDataRateManager = null;
	private String m_strForwardRate = DEFAULT_RATE;
	private String m_strReturnRate = DEFAULT_RATE;

	private EffectiveDataRateManager() {
	}

	public static EffectiveDataRateManager getInstance() {
		if (effectiveDataRateManager == null) {
			effectiveDataRateManager = new EffectiveDataRateManager();
		}
		return effectiveDataRateManager;
	}

	/** The rates the terminal last reported. */
	public void setRates(String forwardRate, String returnRate) {
		m_strForwardRate = forwardRate;
		m_strReturnRate = returnRate;
	}

	public String getForwardRate() {
		return m_strForwardRate;
	}

	public String getReturnRate() {
		return m_strReturnRate;
	}

	public void setDefaultIXTREAMValues() {
		setRates(DEFAULT_RATE, DEFAULT_RATE);
	}
}

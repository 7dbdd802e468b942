/*
 * Checks what updateConnInfo sends to the terminal when the second connection's activation
 * changes. It also checks that nothing is sent when the terminal lacks command support, and that
 * disabling dial clears every connection's activation flag. ConnectionHandlerHelper,
 * EffectiveDataRateManager and InterfaceManager are all shared statics, so each test resets or
 * restores them.
 */
package com.weldazo.resourcemgt;

import static org.junit.Assert.*;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cnm.service.ConnectionHandlerHelper;
import com.weldazo.cnm.service.EffectiveDataRateManager;

import java.util.Map;

import org.junit.Test;

public class TerminalTest {
	private final ProfileResourceManager prm = new ProfileResourceManager();

	/**
	 * Takes the second connection from a fresh read and flips its activation flag in memory only;
	 * updateConnInfo then stores it.
	 */
	private ConnectionInfo xstream(String user, boolean activated) {
		ConnectionInfo conn = (ConnectionInfo) prm.getConnList(user).get(1);
		conn.setIconActivated(activated);
		return conn;
	}

	@Test
	public void xStreamActivationSwitchesTheTerminalReports() throws Exception {
		TestProfiles.write("terminal");
		// Starts from null so the assertions see only what this test causes.
		ConnectionHandlerHelper.setUnsolicMode(null);
		prm.updateConnInfo("terminal", xstream("terminal", true));
		assertEquals("1", ConnectionHandlerHelper.getUnsolicMode());

		EffectiveDataRateManager rates = EffectiveDataRateManager.getInstance();
		// Non-default rates are set first, so their reset to DEFAULT_RATE on deactivation can be
		// seen.
		rates.setRates("512", "128");
		prm.updateConnInfo("terminal", xstream("terminal", false));
		assertEquals("0", ConnectionHandlerHelper.getUnsolicMode());
		assertEquals(EffectiveDataRateManager.DEFAULT_RATE, rates.getForwardRate());
		assertEquals(EffectiveDataRateManager.DEFAULT_RATE, rates.getReturnRate());
	}

	@Test
	public void terminalWithoutSupportIsSentNothing() throws Exception {
		TestProfiles.write("noSupport");
		ConnectionHandlerHelper.setUnsolicMode(null);
		// With command support off, neither activation nor deactivation sends a mode, so it stays
		// null; finally restores support for the other tests.
		InterfaceManager.getInstance().getUTGeneral().setIXTREAMCommandSupport(false);
		try {
			prm.updateConnInfo("noSupport", xstream("noSupport", true));
			prm.updateConnInfo("noSupport", xstream("noSupport", false));
		} finally {
			InterfaceManager.getInstance().getUTGeneral().setIXTREAMCommandSupport(true);
		}
		assertNull(ConnectionHandlerHelper.getUnsolicMode());
	}

	@Test
	public void dialDisableClearsEveryLaunchTabConnection() throws Exception {
		// Every connection starts activated, so the check shows that both flags are cleared.
		TestProfiles.write("dialer", TestProfiles.xml("dialer").replace("false</IS-ACTIVATED>", "true</IS-ACTIVATED>"));
		prm.updateConnInfo("dialer", false);
		Map<Integer, Boolean> status = new ParseReader().getAllIconStatus("com/weldazo/userprofiles/dialer.xml");
		assertEquals(2, status.size());
		assertFalse(status.containsValue(true));
	}
}

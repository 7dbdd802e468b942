package com.weldazo.cnm.ui;

import com.weldazo.resourcemgt.ProfileResourceManager;
import com.weldazo.security.service.SecurityManager;

import java.util.List;

/**
 * The tab that shows the session user's connections.
 */
public class LaunchTab {
	private static LaunchTab launchTab = null;

	private LaunchTab() {
	}

	public static LaunchTab getLaunchTab() {
		if (launchTab == null) {
			launchTab = new LaunchTab();
		}
		return launchTab;
	}

	/**
	 * @return the connections the tab shows
	 */
	public List getAllUIInfo() {
		return new ProfileResourceManager().getConnList(
				SecurityManager.getSecurityManager().getSessionInfo().getUserID());
	}
}

package com.weldazo.startup.ui;

import javax.swing.JFrame;

/**
 * The program's main window, owner of its dialogs.
 */
public class LaunchPad {
	private static JFrame m_launchPadFrame = null;

	/**
	 * @return the main frame, made on the first request
	 */
	public static JFrame getLaunchPadFrame() {
		if (m_launchPadFrame == null) {
			m_launchPadFrame = new JFrame();
		}
		return m_launchPadFrame;
	}
}

package com.weldazo.resourcemgt;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/** Closes each option pane as it opens and records "title: message". */
public final class DialogCloser {
	private static final List<String> SHOWN = new ArrayList<String>();

	static {
		Toolkit.getDefaultToolkit().addAWTEventListener(event -> {
			if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() instanceof JDialog) {
				JDialog dialog = (JDialog) event.getSource();
				if (dialog.getContentPane().getComponent(0) instanceof JOptionPane) {
					synchronized (SHOWN) {
						SHOWN.add(dialog.getTitle() + ": " + ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage());
					}
					dialog.dispose();
				}
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
	}

	/** Returns the texts shown since the last call and forgets them. */
	public static List<String> take() {
		synchronized (SHOWN) {
			List<String> shown = new ArrayList<String>(SHOWN);
			SHOWN.clear();
			return shown;
		}
	}
}

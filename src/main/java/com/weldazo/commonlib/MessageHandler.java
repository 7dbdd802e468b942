package com.weldazo.commonlib;

import com.weldazo.resourcemgt.ResourceManager;

import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * Shows the program's coded messages to the user.
 */
public class MessageHandler {

	/**
	 * Shows the text that the messages file of the session's language gives for the code, or the
	 * code itself when there is none.
	 */
	public static void displayMessage(String code) {
		Properties messages = new Properties();
		try (InputStream in = ResourceManager.getResourceManager()
				.getLocalizedResourceAsStream("com/weldazo/commonlib/messages_<LAN>.properties")) {
			if (in != null)
				messages.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		displayMessage(code, messages.getProperty(code, code));
	}

	/**
	 * Shows the code with the given text, in a modal dialog or, without a display, on System.err.
	 */
	public static void displayMessage(String code, String text) {
		if (GraphicsEnvironment.isHeadless())
			System.err.println(code + ": " + text);
		else
			JOptionPane.showMessageDialog(null, text, code, JOptionPane.ERROR_MESSAGE);
	}
}

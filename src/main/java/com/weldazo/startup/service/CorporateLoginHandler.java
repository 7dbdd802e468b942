package com.weldazo.startup.service;

import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.security.service.SecurityManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Keeps the password digests saved on the PC, one per user, in a properties file in the working
 * directory.
 */
public class CorporateLoginHandler {
	private static final String SAVED_PASSWORDS = "savedLogin.properties";

	private Properties readSaved() {
		Properties saved = new Properties();
		try (FileInputStream in = new FileInputStream(SAVED_PASSWORDS)) {
			saved.load(in);
		} catch (IOException e) {
			// nothing saved yet
		}
		return saved;
	}

	/**
	 * @return the password digest saved for the user, or null
	 */
	public String getPassword(String userName) {
		return readSaved().getProperty(userName);
	}

	/**
	 * Saves the digest of the password for the user.
	 */
	public void savePassword(String userName, String password) {
		Properties saved = readSaved();
		saved.setProperty(userName, SecurityManager.getSecurityManager().getMessageDigest(password));
		ResourceManager.getResourceManager().writePropFile(SAVED_PASSWORDS, saved);
	}
}

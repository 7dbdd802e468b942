package com.weldazo.security.service;

import com.weldazo.security.bo.SessionInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Holds the program's one session and makes the password digests stored in the profiles.
 */
public class SecurityManager {
	private static SecurityManager securityManager = null;

	/**
	 * Exists from the start, before any login, so screens and menus can load in its language.
	 */
	private SessionInfo m_sessionInfo = new SessionInfo();

	private SecurityManager() {
		m_sessionInfo.setLanguageCode("en");
	}

	public static SecurityManager getSecurityManager() {
		if (securityManager == null) {
			securityManager = new SecurityManager();
		}
		return securityManager;
	}

	public SessionInfo getSessionInfo() {
		return m_sessionInfo;
	}

	/**
	 * @param text the text to digest
	 * @return the lower-case hex SHA-256 of the text's UTF-8 bytes
	 */
	public String getMessageDigest(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}

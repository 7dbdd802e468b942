package com.weldazo.security.bo;

/**
 * SessionInfo class to store the session's user and language.
 *
 */
public class SessionInfo {
	private String m_strUserID;
	private String m_strLanguageCode;

	public String getUserID() {
		return m_strUserID;
	}

	public void setUserID(String userID) {
		this.m_strUserID = userID;
	}

	public String getLanguageCode() {
		return m_strLanguageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.m_strLanguageCode = languageCode;
	}
}

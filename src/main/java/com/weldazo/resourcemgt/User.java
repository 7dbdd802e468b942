package com.weldazo.resourcemgt;

/**
 * User class to store the user name and the restriction settings.
 *
 */
public class User {
	private String m_strUserName;
	private String m_strUserAccess;
	private boolean m_bGroupAccess;
	private boolean m_bIsAdmin;

	/**
	 * Constructor to initialize the user details.
	 * @param userName
	 * @param userAccess the RESTRICTION-LEVEL text
	 * @param groupAccess the GROUP-ACCESS flag
	 * @param isAdmin
	 */
	public User(String userName, String userAccess, boolean groupAccess, boolean isAdmin) {
		m_strUserName=userName;
		m_strUserAccess=userAccess;
		m_bGroupAccess=groupAccess;
		m_bIsAdmin=isAdmin;
	}

	public String getUserName(){
		return m_strUserName;
	}

	public String getSetting(){
		return m_strUserAccess;
	}

	public boolean canCloseConn(){
		return m_bGroupAccess;
	}
}

package com.weldazo.resourcemgt;

/**
 * UserProfile class to store the user details.
 * 
 *
 */
public class UserProfile {
	private String m_strUserName;
	private String m_strPassword;
	private String m_strAdminPassword;

	/**
	 * Constructor to initialize the user details.
	 * @param userName
	 * @param userPassword
	 * @param adminPassword
	 */
	public UserProfile(String userName, String userPassword, String adminPassword) {
		// References are stored as passed. Null values are kept and returned unchanged by the
		// getters.
		m_strUserName=userName;
		m_strPassword=userPassword;
		m_strAdminPassword=adminPassword;
		
	}
	
	public String getUserPassword(){
		return m_strPassword;
	}
	
	public String getAdminPassword(){
		return m_strAdminPassword;
	}
}

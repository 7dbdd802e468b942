package com.weldazo.resourcemgt;

import java.util.List;

/**
 * ProfileObject class to hold one user's profile: the user, the connections, the support
 * information and the passwords.
 *
 */
public class ProfileObject {
	private User m_userInfo;
	private List m_connectionInfo;
	private Corporate m_corporateInfo;
	private UserProfile m_userProfile;

	/**
	 * Constructor to initialize the profile parts.
	 * @param userInfo
	 * @param connectionInfo list of ConnectionInfo
	 * @param corporateInfo
	 * @param userProfile
	 */
	public ProfileObject(User userInfo, List connectionInfo, Corporate corporateInfo, UserProfile userProfile) {
		m_userInfo=userInfo;
		m_connectionInfo=connectionInfo;
		m_corporateInfo=corporateInfo;
		m_userProfile=userProfile;
	}

	public User getUserInfo(){
		return m_userInfo;
	}

	public List getConnectionInfo(){
		return m_connectionInfo;
	}

	public Corporate getCorporateInfo(){
		return m_corporateInfo;
	}

	public UserProfile getUserProfile(){
		return m_userProfile;
	}
}

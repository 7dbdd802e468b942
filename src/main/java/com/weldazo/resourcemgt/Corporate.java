package com.weldazo.resourcemgt;

/**
 * Corporate class to store the support information.
 *
 */
public class Corporate {
	private String m_strTelNum;
	private String m_strEmailID;
	private String m_strWebURL;

	/**
	 * Constructor to initialize the support details.
	 * @param telNum
	 * @param email
	 * @param website
	 */
	public Corporate(String telNum, String email, String website) {
		m_strTelNum=telNum;
		m_strEmailID=email;
		m_strWebURL=website;
	}

	public String getTelnum(){
		return m_strTelNum;
	}

	public String getEmailID(){
		return m_strEmailID;
	}

	public String getWebURL(){
		return m_strWebURL;
	}
}

/*
 * Joins a fixed menu-profile folder with the session's language code to name a menu resource,
 * passes that name to a SAXHandler at construction, and getMenuList then returns that handler's
 * list.
 */
package com.weldazo.resourcemgt;

import java.util.List;

public class MenuResourceManager {
	SAXHandler  m_saxHandler;
	public MenuResourceManager()
	{
		String pathSeperator="/";
		String m_strPath="com"+pathSeperator+"weldazo"+pathSeperator+"menuprofile"+pathSeperator;
		String m_strLocale=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
		// Language code "en" gives "com/weldazo/menuprofile/MenuProfile_en.xml". The name is fixed at
		// construction.
		String m_strfileName=m_strPath+"MenuProfile"+"_"+m_strLocale+".xml";
		m_saxHandler = new SAXHandler(m_strfileName);
	}
	public List getMenuList()
	{
		// Every call goes to the handler built in the constructor.
		return m_saxHandler.getMenuList();
	}
}

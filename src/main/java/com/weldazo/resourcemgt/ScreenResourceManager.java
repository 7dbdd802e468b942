package com.weldazo.resourcemgt;

import com.weldazo.security.service.SecurityManager;

import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class ScreenResourceManager {
	/**
	 * Get screen elements from properties file
	 * 
	 * @param uiName the screen name
	 * @return the screen element keys mapped to their values
	 * @throws FileNotFoundException if the screen resource bundle is missing
	 */
	public static Map<String, String> getScreenElements(String uiName) throws FileNotFoundException {
		SecurityManager m_security = SecurityManager.getSecurityManager();
		String locale = m_security.getSessionInfo().getLanguageCode();
		Map <String, String> map = new HashMap<String,String>();
		try{
					
			String path = "com/weldazo/resourcemgt/screen/";
			// The locale is part of the base name, e.g. "login" and "en" give
			// ".../screen/login_en".
			String resourceName = path+uiName+"_"+locale;
			ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceName, new Locale(locale));
		
			Enumeration<String> enumeration = resourceBundle.getKeys();
			String item = null;
			
			// getKeys also returns keys inherited from parent bundles.
			while(enumeration.hasMoreElements()){
				item = enumeration.nextElement();
				map.put(item, resourceBundle.getString(item));
	
			}
		}
		catch(MissingResourceException me){
			// A missing bundle is reported under the code "MMI_9001".
			throw new FileNotFoundException("MMI_9001");
		}
		
		return map; 
	}
}

package com.weldazo.resourcemgt;

import com.weldazo.log.service.LogController;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;

/**
 * The ScreenResouceManager class provides static methods for retrieving 
 * contents of screen element resources such as labels, navigation messages, 
 * status messages, context menu entries, tool tips, etc.
 * 
 * 
 */
public class ScreenResourceManager {

	private static String m_languageCode;

	/**
	 * The getScreenElements method retrieves and returns a Map with the <key,
	 * value> pairs for the session's language code and the given screen. This will
	 * return the details like TEXT,TOOLTIP,PROMPT,HEIGHT,WIDTH etc., for given
	 * locale and screenId.
	 * 
	 * 
	 * @return the key /values read from the screen's Property file
	 * 
	 * @param uiName
	 *            : Screen Name to Load the properties file for particular
	 *            screen
	 * 
	 * @exception FileNotFoundException
	 *                Thrown when the screen resource is missing
	 */
	public static Map getScreenElements(String uiName) throws FileNotFoundException {
		String m_strLocale = com.weldazo.security.service.SecurityManager.getSecurityManager()
				.getSessionInfo().getLanguageCode();

		Map map = new HashMap();
		try {
			String pathSeperator = "/";
			// to load from jar
			String path = "com" + pathSeperator + "mmi" + pathSeperator + "resourcemgt"
					+ pathSeperator + "screen" + pathSeperator;
			// For uiName "Login" and language code "en" this gives
			// "com/weldazo/resourcemgt/screen/Login_en.properties".
			String resourceName = path + uiName + "_" + m_strLocale + ".properties";
			LogController.getLogController().addLogMsg("debug", "info",
					ScreenResourceManager.class.getName() + ":"
							+ " Devon Check it Before-------- " + resourceName);

			try {
				// The resource is looked up through the system class loader, so it must be visible
				// there, not just to this class's loader.
				InputStream input = ClassLoader.getSystemClassLoader()
						.getResourceAsStream(resourceName);

				LogController.getLogController().addLogMsg("debug", "info",
						ScreenResourceManager.class.getName() + ":"
								+ " Devon Check it After-------- " + resourceName);
				Properties tableProp = new Properties();
				// A missing resource yields a null stream. The resulting exception is caught below
				// and an empty map is returned.
				tableProp.load(input);

				LogController.getLogController().addLogMsg("debug", "info",
						ScreenResourceManager.class.getName() + ":"
								+ "Properties file loaded");

				Enumeration enumeration = tableProp.keys();
				LogController.getLogController().addLogMsg("debug", "info",
						ScreenResourceManager.class.getName() + ":" + "enumeraion="
								+ enumeration);

				// The first key is read outside the loop. An empty properties file throws here,
				// which the catch below turns into an empty map.
				String key = enumeration.nextElement().toString(); 
				LogController.getLogController().addLogMsg("debug", "info",
						ScreenResourceManager.class.getName() + ":" + "Devon key="
								+ key);

				LogController.getLogController().addLogMsg("debug", "info",
						ScreenResourceManager.class.getName() + ":" + "Devon value="
								+ tableProp.get(key));

				map.put(key, tableProp.get(key));

				while (enumeration.hasMoreElements()) {
					key = enumeration.nextElement().toString();
					map.put(key, tableProp.get(key));
				}

			} catch (Exception e) {
				// Every failure while reading is logged only, so callers get an empty or partial
				// map rather than an exception.
				LogController.getLogController().addLogMsg("debug", "info",
						ScreenResourceManager.class.getName() + ":"
								+ e.getLocalizedMessage());
			}

			return map;

		} catch (MissingResourceException me) {
			throw new FileNotFoundException("MMI_9001");
		}

	}

}

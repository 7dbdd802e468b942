package com.weldazo.resourcemgt;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.Util;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/**
 * The ResourceManager class is responsible for providing utility functions
 * pertaining to all resources for loading files, writing screen properties to
 * the files, etc
 */
public class ResourceManager {
	private static ResourceManager resourceManager = null;

	/**
	 * Instantiates a new resource manager.
	 */
	private ResourceManager() {

	}

	/**
	 * Gets the single instance of ResourceManager.
	 *
	 * @return single instance of ResourceManager
	 */
	public static ResourceManager getResourceManager() {
		// Created on the first call; every later call returns that same instance.
		if (resourceManager == null) {
			resourceManager = new ResourceManager();
		}
		return resourceManager;
	}
	
	/**
	 * Gets the localized resource as stream.
	 *
	 * @param pkgPath the pkg path
	 * @return the localized resource as stream
	 */
	public InputStream getLocalizedResourceAsStream(String pkgPath) {
		SessionInfo objSession = SecurityManager.getSecurityManager().getSessionInfo();
		// Needs a current session; the language code chosen there picks the localized file.
		String strLocale = objSession.getLanguageCode();
		
		// Every "<LAN>" is replaced, so "msg_<LAN>.properties" with language "en" becomes
		// "msg_en.properties".
		pkgPath = pkgPath.replaceAll("<LAN>", strLocale);		
		return Util.getResourceAsStream(pkgPath);
	}

	/**
	 * Gets the resource stream.
	 *
	 * @param resourcePkgPath the resource pkg path
	 * @return the resource stream
	 */
	public InputStream getResourceStream(String resourcePkgPath) {
		return Util.getResourceAsStream(resourcePkgPath);
	}

	/**
	 * Gets the resource url.
	 *
	 * @param resourcePkgPath the resource pkg path
	 * @return the resource url
	 */
	public URL getResourceURL(String resourcePkgPath) {
		return Util.getResource(resourcePkgPath);
	}

	/**
	 * Writes the property file in the specified location.
	 *
	 * @param file the file path
	 * @param properties the properties that have to be written to file
	 */
	public void writePropFile(String file, Properties properties) {
		File propFile = new File(file);
		
		System.out.println("ResourceManager.writePropFile() Session info file path="+file);
		// A path that does not exist is redirected into the bin tree. Only the first "com"
		// anywhere in the path is replaced, so with "/" as separator "x/com/a.properties" becomes
		// "x/bin//com/a.properties".
		if(!propFile.exists()) {
			System.out.println("ResourceManager.writePropFile() "+ConstantClass.fileSeperator);
			String replacementStr = "bin"+ConstantClass.fileSeperator+ConstantClass.fileSeperator+"com";
			System.out.println("ResourceManager.writePropFile() "+replacementStr);
			file = file.replaceFirst("com", replacementStr);
			System.out.println("ResourceManager.writePropFile()Modified file path="+file);
		}
		
		try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
			// Creates the file or overwrites it. Errors are only printed, so the caller cannot
			// tell that the write failed.
			// A null comment writes no header text, but store still writes its date line.
			properties.store(fileOutputStream, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

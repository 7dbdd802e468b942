/*
 * Both lookups go through the class loader, so paths are relative to the class path root and take
 * no leading slash.
 */
package com.weldazo.commonlib;

import java.io.InputStream;
import java.net.URL;

/**
 * Finds resources through the class loader.
 */
public class Util {

	public static InputStream getResourceAsStream(String path) {
		return Util.class.getClassLoader().getResourceAsStream(path);
	}

	public static URL getResource(String path) {
		return Util.class.getClassLoader().getResource(path);
	}
}

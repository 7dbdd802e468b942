/*
 * Checks ResourceManager. A localized path follows the session language, plain resource paths are
 * found through the class path, and writePropFile writes an existing file in place. A path that
 * does not exist is redirected into a bin folder.
 */
package com.weldazo.resourcemgt;

import static org.junit.Assert.*;

import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.junit.Test;

public class ResourceManagerTest {
	private final ResourceManager rm = ResourceManager.getResourceManager();

	private static Properties read(String file) throws Exception {
		Properties read = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			read.load(in);
		}
		return read;
	}

	@Test
	public void localizedPathOpensTheSessionLanguageAndPlainPathsAreFound() throws Exception {
		// <LAN> is replaced by the session language code; with en the file is found, and with de
		// no such file exists, so the stream is null.
		String messages = "com/weldazo/commonlib/messages_<LAN>.properties";
		Properties loaded = new Properties();
		try (InputStream in = rm.getLocalizedResourceAsStream(messages)) {
			loaded.load(in);
		}
		assertEquals("The old password is wrong.", loaded.getProperty("MMI_9021"));
		SessionInfo session = SecurityManager.getSecurityManager().getSessionInfo();
		session.setLanguageCode("de");
		try {
			assertNull(rm.getLocalizedResourceAsStream(messages));
		} finally {
			// The session belongs to the SecurityManager singleton, so the language is reset in
			// finally to keep later tests on en.
			session.setLanguageCode("en");
		}
		assertNotNull(rm.getResourceStream("com/weldazo/menuprofile/MenuProfile_en.xml"));
		assertTrue(rm.getResourceURL("com/weldazo/resourcemgt/screen/profileUI_en.properties").toString()
				.endsWith("profileUI_en.properties"));
	}

	@Test
	public void writePropFileWritesAnExistingFile() throws Exception {
		File file = new File("written.properties");
		// The file is created first, so this test covers writing an existing path.
		file.createNewFile();
		Properties properties = new Properties();
		properties.setProperty("key", "value one");
		rm.writePropFile(file.getPath(), properties);
		assertEquals(properties, read(file.getPath()));
	}

	@Test
	public void writePropFileRedirectsAMissingPathIntoTheBinTree() throws Exception {
		// For a path that does not exist, the write goes to the same path with bin inserted after
		// its first folder: bintree/com/a.properties becomes bintree/bin/com/a.properties.
		new File("bintree/bin/com").mkdirs();
		Properties properties = new Properties();
		properties.setProperty("a", "1");
		rm.writePropFile("bintree/com/a.properties", properties);
		assertFalse(new File("bintree/com/a.properties").exists());
		assertEquals(properties, read("bintree/bin/com/a.properties"));
	}
}

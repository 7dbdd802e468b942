package com.weldazo.resourcemgt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the entries of a folder relative to the working directory.
 *
 */
public class FileList {

	/**
	 * @param dir the folder
	 * @return the name of each entry of the folder, empty when the folder is missing
	 */
	public List dirContents(String dir) {
		List contents = new ArrayList();
		String[] names = new File(dir).list();
		if (names != null)
			contents.addAll(Arrays.asList(names));
		return contents;
	}
}

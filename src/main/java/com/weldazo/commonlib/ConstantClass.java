package com.weldazo.commonlib;

import java.io.File;

/**
 * Constants shared by the program.
 */
public class ConstantClass {
	public static final String fileSeperator = File.separator;
}

package com.weldazo.log.service;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes the program's log messages through java.util.logging.
 */
public class LogController {
	private static LogController logController = null;
	private Logger m_logger = Logger.getLogger("com.weldazo");

	private LogController() {
	}

	public static LogController getLogController() {
		if (logController == null) {
			logController = new LogController();
		}
		return logController;
	}

	/**
	 * @param logType "debug" messages are logged at FINE, others at INFO
	 * @param level the level name given by the caller
	 * @param message the message
	 */
	public void addLogMsg(String logType, String level, String message) {
		m_logger.log("debug".equals(logType) ? Level.FINE : Level.INFO, level + ": " + message);
	}
}

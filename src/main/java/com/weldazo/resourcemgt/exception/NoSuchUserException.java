package com.weldazo.resourcemgt.exception;

/**
 * Thrown when no profile exists for a user.
 */
public class NoSuchUserException extends Exception {
	public NoSuchUserException(String message) {
		super(message);
	}
}

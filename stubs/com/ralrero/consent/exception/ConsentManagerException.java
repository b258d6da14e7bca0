// Stand-in for the consent manager (not served here): the error its listeners receive.
package com.ralrero.consent.exception;

public class ConsentManagerException extends Exception {
}

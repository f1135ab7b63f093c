/*
 * Carries a status error together with a status code, a timestamp and a message; the first two
 * constructor arguments go to StatusError.
 */
package app.oblanex;

import app.errors.StatusError;

public final class PackErrorResult extends StatusError {
	public final int statusCode;
	public final long timestamp;
	public final String message;

	public PackErrorResult(int errorCode, String errorText, int statusCode, long timestamp, String message)
	{
		super(errorCode, errorText);
		this.statusCode = statusCode;
		this.timestamp = timestamp;
		this.message = message;
	}
}

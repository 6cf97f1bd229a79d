// Stand-in for the web-view plug-in's SSL error types.
package plugins;

public enum SslErrorType { DATE_INVALID, EXPIRED, ID_MISMATCH, INVALID, NOT_YET_VALID, UNTRUSTED, UNKNOWN }

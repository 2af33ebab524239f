/*
 * Checks whether a URL answers a HEAD request with HTTP status 200. Null or empty input returns
 * false without any network access. Each exception type caught below has its stack trace printed
 * and also yields false.
 */
package net.mivorio.dev421413.app552473;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;

public final class UrlChecker {
	static boolean urlValid;
	static boolean urlChecked;

	public UrlChecker() {
	}

	public static boolean isUrlReachable(String url) {
		boolean reachable = false;
		if ( isUrlCorrect( url ) ) {
					HttpURLConnection con = null;
					try {
						URI code = new URI( url );
						con = (HttpURLConnection) code.toURL().openConnection();
						try {
							con.setRequestMethod( "HEAD" );
							// Only exactly 200 counts; any other status, including other 2xx
							// codes, returns false.
							reachable = (con.getResponseCode() == HttpURLConnection.HTTP_OK);
						}
						finally {
							// Runs even when getResponseCode throws, so the connection is released
							// before the outer catch prints the error.
							con.disconnect();
						}
					}
					catch (URISyntaxException e) {
						e.printStackTrace();
					}
					catch (MalformedURLException e) {
						e.printStackTrace();
					}
					catch (IOException e) {
						e.printStackTrace();
					}
					catch (IllegalArgumentException e) {
						// A URL without a scheme: the URI is not absolute.
						e.printStackTrace();
					}
					catch (ClassCastException e) {
						// A scheme that isn't HTTP opens no HttpURLConnection.
						e.printStackTrace();
					}
		}
		else reachable = false;
		return reachable;
	}

	private static boolean isUrlCorrect(String url) {
		return (url != null) && (url.length() > 0) ? true : false;
	}
}

/*
 * Static helpers that build share text and store links and open URLs for the current store. The
 * storeType field is fixed once, when the class loads, from StoreType.detectStore. Together with
 * the device check in isKindleFire, it picks the wording and address used by the share intent and
 * the failure toasts. openUrl tries a view intent first and falls back to openInBrowser, which
 * tries two named browser activities before a generic browsable intent.
 */
package net.mivorio.dev421413.app552473;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

public final class AppLinks {
	public final static StoreType storeType = StoreType.detectStore();

	public static boolean isAmazonStore() {
		return storeType == StoreType.AMAZON_APP_STORE || isKindleFire();
	}

	public static boolean isSamsungStore() {
		return storeType == StoreType.SAMSUNG_APP_STORE;
	}

	/**
	 * Returns null when hostContext is null. Otherwise it returns a plain-text send intent whose
	 * text is the store's share string, formatted with the app name and a store page address built
	 * from this package name. The AMAZON_APP_STORE branch is checked first, so a device passing
	 * isKindleFire gets that text whatever storeType holds.
	 */
	public static Intent createShareIntent(Context hostContext) {
		Intent shareIntent = null;
		if ( hostContext != null ) {
			shareIntent = new Intent( android.content.Intent.ACTION_SEND );
			shareIntent.setType( "text/plain" );
			if ( isAmazonStore() )
				shareIntent.putExtra( Intent.EXTRA_TEXT, String.format( hostContext.getString( R.string.share_app_amazon ), hostContext.getString( R.string.app_name ), "http://www.amazon.com/gp/mas/dl/android?p=" + hostContext.getPackageName() ) );
			else if ( isSamsungStore() )
				shareIntent.putExtra( Intent.EXTRA_TEXT, String.format( hostContext.getString( R.string.share_app_samsung ), hostContext.getString( R.string.app_name ), "http://www.samsungapps.com/appquery/appDetail.as?appId=" + hostContext.getPackageName() ) );
			else
				shareIntent.putExtra( Intent.EXTRA_TEXT, String.format( hostContext.getString( R.string.share_app_google ), hostContext.getString( R.string.app_name ), "https://play.google.com/store/apps/details?id=" + hostContext.getPackageName() ) );
		}
		return shareIntent;
	}

	public static boolean isKindleFire() {
		// True only when the manufacturer string equals the literal here exactly and the model is
		// the literal name or starts with "KF". Both comparisons are case-sensitive.
		return Build.MANUFACTURER.equals( "Amazon" ) && (Build.MODEL.equals( "Kindle Fire" ) || Build.MODEL.startsWith( "KF" ));
	}

	/**
	 * Starts from a deep link to this app's own package. When link is non-empty, it replaces that
	 * with a link for the link's id query parameter, if one is present. With a null context and no
	 * usable id, the result is an empty string. Example: a link whose query has id=abc yields the
	 * deep-link prefix followed by abc.
	 */
	public static String resolveDeepLink(Context hostContext, String link) {
		String deeplink = "";
		if ( hostContext != null ) deeplink = buildSamsungLink( hostContext.getPackageName() );
		if ( link != null && !link.equals( "" ) ) {
			Uri packageUri = Uri.parse( link );
			if ( packageUri != null ) {
				String packageName = packageUri.getQueryParameter( "id" );
				if ( packageName != null ) deeplink = buildSamsungLink( packageName );
			}
			else {
				int nameStart = link.indexOf( "details?id=" );
				if ( nameStart >= 0 ) deeplink = buildSamsungLink( link.substring( nameStart + 11 ) );
			}
		}
		return deeplink;
	}

	/**
	 * Returns "" for a null package name, so callers always receive a non-null string.
	 */
	private static String buildSamsungLink(String packageName) {
		final String SAMSUNG_DEEPLINK_START = "samsungapps://ProductDetail/";
		if ( packageName != null )
			return SAMSUNG_DEEPLINK_START + packageName;
		return "";
	}

	/**
	 * The primary link goes to any app that handles it, then backupLink goes to a browser. Only if
	 * that also throws ActivityNotFoundException is a toast shown: market wording for the two
	 * alternate stores, play wording otherwise. A SecurityException from the first startActivity
	 * is not caught here.
	 */
	public static void openUrl(Context hostContext, String link, String backupLink) {
		Intent appLink = new Intent( Intent.ACTION_VIEW, Uri.parse( link ) );
		try {
			hostContext.startActivity( appLink );
		}
		catch (ActivityNotFoundException e) {
			try {
				openInBrowser( hostContext, backupLink );
			}
			catch (ActivityNotFoundException e2) {
				if ( isAmazonStore() )
					Toast.makeText( hostContext, R.string.no_app_found_to_open_market_link, Toast.LENGTH_SHORT ).show();
				else if ( isSamsungStore() )
					Toast.makeText( hostContext, R.string.no_app_found_to_open_market_link, Toast.LENGTH_SHORT ).show();
				else
					Toast.makeText( hostContext, R.string.no_app_found_to_open_play_link, Toast.LENGTH_SHORT ).show();
			}
		}
	}

	/**
	 * Unlike launchPackageIntent, this names no component, so the system picks any browsable
	 * handler. A null or empty url starts nothing.
	 */
	private static void openBrowserFallback(Context hostContext, String url) {
		Intent browserIntent = new Intent( Intent.ACTION_VIEW );
		if ( url != null && !url.equals( "" ) ) {
			browserIntent.setData( Uri.parse( url ) );
			browserIntent.addCategory( Intent.CATEGORY_BROWSABLE );
			hostContext.startActivity( browserIntent );
		}
	}

	/**
	 * Tries the first named browser activity, then the second, then an unnamed browsable intent.
	 * On the path where the first activity was not found, an ActivityNotFoundException from the
	 * last step reaches the caller, which openUrl relies on. On the SecurityException path every
	 * failure is swallowed.
	 */
	public static void openInBrowser(Context hostContext, String url) {
		try {
			launchPackageIntent( hostContext, url, Intent.CATEGORY_BROWSABLE, "com.android.browser", "com.android.browser.BrowserActivity" );
		}
		catch (ActivityNotFoundException e) {
			try {
				launchPackageIntent( hostContext, url, Intent.CATEGORY_BROWSABLE, "com.google.android.browser", "com.google.android.browser.BrowserActivity" );
			}
			catch (ActivityNotFoundException | SecurityException e2) {
				openBrowserFallback( hostContext, url );
			}
		}
		catch (SecurityException e) {
			try {
				openBrowserFallback( hostContext, url );
			}
			catch (ActivityNotFoundException | SecurityException e2) {
			}
		}
	}

	/**
	 * Targets an explicit package and activity. An absent app raises ActivityNotFoundException and
	 * a refused start raises SecurityException; both are left to the caller. A null or empty link
	 * does nothing.
	 */
	private static void launchPackageIntent(Context hostContext, String link, String category, String packageName, String activityName) {
		Intent appIntent = new Intent( Intent.ACTION_VIEW );
		if ( link != null && !link.equals( "" ) ) {
			appIntent.setData( Uri.parse( link ) );
			appIntent.addCategory( category );
			appIntent.setClassName( packageName, activityName );
			hostContext.startActivity( appIntent );
		}
	}

	/**
	 * Rewrites a store page URL into a relative link keyed by p, s or asin, testing patterns in
	 * order and using the first hit. "?q=pub:" is tested before "?q=" because the shorter pattern
	 * also matches and would keep the "pub:" prefix. Example: "...details?id=abc" gives
	 * "android?p=abc", since the 11 skips the length of "details?id=". Another: "...?asin=X1"
	 * gives "android?asin=X1". Null or no match gives "".
	 */
	public static String toAndroidLink(String marketUrl) {
		if ( marketUrl != null ) {
			int nameStart = marketUrl.indexOf( "details?id=" );
			if ( nameStart >= 0 ) return "android?p=" + marketUrl.substring( nameStart + 11 );
			nameStart = marketUrl.indexOf( "developer?id=" );
			if ( nameStart >= 0 ) return "android?s=" + marketUrl.substring( nameStart + 13 );
			nameStart = marketUrl.indexOf( "?q=pub:" );
			if ( nameStart >= 0 ) return "android?s=" + marketUrl.substring( nameStart + 7 );
			nameStart = marketUrl.indexOf( "?q=" );
			if ( nameStart >= 0 ) return "android?s=" + marketUrl.substring( nameStart + 3 );
			nameStart = marketUrl.indexOf( "?asin=" );
			if ( nameStart >= 0 ) return "android" + marketUrl.substring( nameStart );
			nameStart = marketUrl.indexOf( "/gp/product/" );
			if ( nameStart >= 0 ) return "android?asin=" + marketUrl.substring( nameStart + 12 );
		}
		return "";
	}
}

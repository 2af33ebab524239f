/*
 * Store kinds, each with a numeric code. detectStore returns the first constant whose code is 0,
 * which with these codes is GOOGLE_PLAY.
 */
package net.mivorio.dev421413.app552473;

public enum StoreType {
	GOOGLE_PLAY( 0 ), AMAZON_APP_STORE( 1 ), SAMSUNG_APP_STORE( 2 );

	private final int code;

	private StoreType(int code) {
		this.code = code;
	}

	public static StoreType detectStore() {
		if ( GOOGLE_PLAY.code == 0 ) return GOOGLE_PLAY;
		if ( AMAZON_APP_STORE.code == 0 ) return AMAZON_APP_STORE;
		if ( SAMSUNG_APP_STORE.code == 0 ) return SAMSUNG_APP_STORE;
		return GOOGLE_PLAY;
	}
}

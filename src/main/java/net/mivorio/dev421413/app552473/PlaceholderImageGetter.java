/*
 * Answers every Html image source with EntryCursorAdapter's shared transparent drawable, so no
 * image is fetched.
 */
package net.mivorio.dev421413.app552473;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class PlaceholderImageGetter implements Html.ImageGetter {
    @Override
    public final Drawable getDrawable(String source) {
        return EntryCursorAdapter.placeholderDrawable;
    }
}

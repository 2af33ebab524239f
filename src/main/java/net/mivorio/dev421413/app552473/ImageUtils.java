package net.mivorio.dev421413.app552473;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {
    /**
     * Computing the largest sample size for a given bitmap that fits within a
     * max height/width.
     * 
     * @param options
     *            - decode options containing the bitmap outHeight/outWidth
     * @param maxWidth
     *            - maximum allowed width
     * @param maxHeight
     *            - maximum allowed height
     * @return an inSampleSize for use in constructing an image
     */
    private static int computeSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        int mtw = maxWidth;
        int mth = maxHeight;
        // A texture limit of zero or less counts as unknown, and the requested maximum is then
        // used unchanged.
        if (maxTextureWidth > 0) {
            mtw = maxTextureWidth;
        }
        if (maxTextureHeight > 0) {
            mth = maxTextureHeight;
        }
        
        /* Don't exceed the max texture size */
        if (maxWidth > mtw) {
            maxWidth = mtw;
        }
        if (maxHeight > mth) {
            maxHeight = mth;
        }


        // The sample size doubles until both sides fit, using integer division. For a 3000 x 2000
        // image with a 1024 limit: 1 and 2 are too large, so 4 gives 750 x 500.
        while ((height / inSampleSize) > maxHeight || (width / inSampleSize) > maxWidth) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    /**
     * Both are zero until set, which means no texture cap applies.
     */
    static int maxTextureWidth;
    static int maxTextureHeight;
    
    /**
     * Decode the specified stream as an image
     * 
     * @param stream
     *            the image stream
     * @return the decoded bitmap or null if the stream could not be decoded as an
     *         image
     */
    public static Bitmap decodeSampledBitmap(InputStream stream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options. It consumes the stream without
        // producing a bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream, null, options);

        // The longer side may not exceed 1024 unless the texture cap is smaller.
        final int maxWidth = 1024;
        final int maxHeight = 1024;
        options.inSampleSize = computeSampleSize(options, maxWidth, maxHeight);

        options.inJustDecodeBounds = false;
        try {
            // The stream must support reset back to its start. If the reset fails, the second
            // decode reads from wherever the first pass stopped.
            stream.reset();
        } catch (IOException e) {
            Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
        }
        return BitmapFactory.decodeStream(stream, null, options);
    }
}

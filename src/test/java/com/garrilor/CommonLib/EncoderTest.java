/*
 * Robolectric tests for the shared text helpers. They check that Encoder and KnEncoder turn Telugu
 * and Kannada Unicode into legacy font codes, that Encoder.formatLanguageString splits text into
 * runs with size spans, and that TeluguTextView loads its own typeface.
 */
package com.garrilor.CommonLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EncoderTest {

    @Test
    public void teluguRunsBecomeLegacyFontCodesAndOtherTextPassesThrough() {
        // Only the Telugu run is converted; the Latin letters and spaces around it are copied
        // unchanged.
        assertEquals("abc \u00a5\u00d4\u00df\u010a xyz", Encoder.ConvertToASCII("abc ఆవు xyz"));
        assertEquals("\u00b2\u0105", Encoder.ConvertToASCII("కి"));
        assertEquals("", Encoder.ConvertToASCII(""));
        // Null input gives the empty string rather than an exception.
        assertEquals("", Encoder.ConvertToASCII(null));
    }

    @Test
    public void formatLanguageStringSplitsAListItemIntoSizedRuns() {
        // With tag li and number 3, the item becomes three runs. The first is the Latin part
        // prefixed with "3." at size 19 with a TypefaceSpan. The second is the converted Telugu at
        // size 38. The third is a closing newline. The sizes 19 and 38 are what the asserts
        // require when the base size is 14.
        List<Spannable> runs = Encoder.formatLanguageString(new SpannableString("cow ఆవు"), 14, "h2", "li", 3);
        assertEquals(3, runs.size());
        assertEquals("3.cow ", runs.get(0).toString());
        assertEquals(19, size(runs.get(0)));
        assertEquals(1, runs.get(0).getSpans(0, 1, TypefaceSpan.class).length);
        assertEquals(Encoder.ConvertToASCII("ఆవు"), runs.get(1).toString());
        assertEquals(38, size(runs.get(1)));
        assertEquals("\n", runs.get(2).toString());
    }

    private static int size(Spannable run) {
        // Reads the first AbsoluteSizeSpan of the run; a run with no size span makes the array
        // index throw.
        return run.getSpans(0, run.length(), AbsoluteSizeSpan.class)[0].getSize();
    }

    @Test
    public void kannadaClustersBecomeLegacyFontCodes() {
        assertEquals("P\u00c0\u00a3\u00c0\u00dfq\u00c0", KnEncoder.ConvertToASCII("ಕನ್ನಡ"));
        // Brackets around the word pass through unchanged.
        assertEquals("(P\u00c0\u00a3\u00c0\u00dfq\u00c0)", KnEncoder.ConvertToASCII("(ಕನ್ನಡ)"));
    }

    @Test
    public void teluguTextViewDrawsWithTheBundledFont() {
        TeluguTextView view = new TeluguTextView(RuntimeEnvironment.getApplication());
        assertNotNull(view.getTypeface());
        // assertNotSame shows that the view set a typeface other than the default one.
        assertNotSame(Typeface.DEFAULT, view.getTypeface());
    }
}

/*
 * Checks the StringUtils conversions and PlayerPrefs reads. Text that is not a number of the
 * requested type, or is null, returns the caller's default. Empty text, booleans and download file
 * names each follow a fixed rule.
 */
package com.yk.yqgamesdk.source.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The text rules that the event server's answers are read with (dmObject.Read, PlayerPrefs,
 * downloads).
 */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void numbersFallBackToTheDefaultWhenTheTextIsNotOne() {
        assertEquals(12, StringUtils.String2Int("12", Integer.MIN_VALUE));
        // "1.0" is not an integer, so the default comes back instead of 1.
        assertEquals(Integer.MIN_VALUE, StringUtils.String2Int("1.0", Integer.MIN_VALUE));
        assertEquals(Integer.MIN_VALUE, StringUtils.String2Int(null, Integer.MIN_VALUE));
        assertEquals(2.5f, StringUtils.String2Float("2.5", Float.MIN_VALUE), 0f);
        assertEquals(Double.MIN_VALUE, StringUtils.String2Double("x", Double.MIN_VALUE), 0d);

        // PlayerPrefs must be initialised with a context before it is read.
        PlayerPrefs.initialize(RuntimeEnvironment.getApplication());
        assertEquals("a setting never stored reads as 0", 0, PlayerPrefs.getInt("never_stored"));
        assertEquals(0f, PlayerPrefs.getFloat("never_stored"), 0f);
    }

    @Test
    public void emptyTextAndBooleansAndFileNames() {
        assertTrue(StringUtils.isNullString(null));
        assertTrue(StringUtils.isNullString(""));
        assertFalse(StringUtils.isNullString("GIFT-2016"));
        assertFalse(StringUtils.isNotNullString(null));
        assertTrue(StringUtils.String2Boolean(StringUtils.Boolean2String(true)));
        assertFalse(StringUtils.String2Boolean(StringUtils.Boolean2String(false)));
        assertEquals("", StringUtils.formatString(null));
        // The file name is the last segment of the download URL's path.
        assertEquals("demo.apk", StringUtils.getDownLoadFileName("http://evtclt.demogame.example/download/demo.apk"));
    }
}

/*
 * Checks SizeFormatter.formatSize across B, KB, MB and GB in steps of 1024. Values below 100 of a
 * unit keep one decimal and values from 100 up keep none, except GB, which keeps one (150.0 GB).
 */
package com.melnovio.boost.ai.cleaner;

import static org.junit.Assert.assertEquals;

import com.melnovio.boost.ai.cleaner.CommonBase.SizeFormatter;

import org.junit.Test;

import java.util.Locale;

public class SizeFormatterTest {

    @Test
    public void picksTheUnitAndDropsTheDecimalOverHundred() {
        // Fixes the locale so the decimal separator is a dot.
        Locale.setDefault(Locale.US);
        assertEquals("1023 B", SizeFormatter.formatSize(1023));
        assertEquals("1.5 KB", SizeFormatter.formatSize(1536));
        assertEquals("150 KB", SizeFormatter.formatSize(150 * 1024));
        assertEquals("1.5 MB", SizeFormatter.formatSize(1572864));
        assertEquals("150 MB", SizeFormatter.formatSize(157286400));
        assertEquals("1.5 GB", SizeFormatter.formatSize(1610612736L));
        assertEquals("150.0 GB", SizeFormatter.formatSize(150L * 1073741824L));
    }
}

package com.melnovio.boost.ai.cleaner.CommonBase;

public class SizeFormatter
{
    /**
     * Units step by 1024. Values over 100 drop the decimal, so 157286400 bytes gives "150 MB" and
     * 1572864 gives "1.5 MB". GB always keeps one decimal, and the default locale picks the
     * decimal separator.
     */
    public static String formatSize(final long n) {
        final long n2 = 1048576L;
        final long n3 = 1073741824L;
        if (n >= n3) {
            return String.format("%.1f GB", n / (float)n3);
        }
        if (n >= n2) {
            final float n4 = n / (float)n2;
            String format;
            if (n4 > 100.0f) {
                format = "%.0f MB";
            }
            else {
                format = "%.1f MB";
            }
            return String.format(format, n4);
        }
        if (n >= 1024L) {
            final float n5 = n / 1024.0f;
            String format2;
            if (n5 > 100.0f) {
                format2 = "%.0f KB";
            }
            else {
                format2 = "%.1f KB";
            }
            return String.format(format2, n5);
        }
        return String.format("%d B", n);
    }
}

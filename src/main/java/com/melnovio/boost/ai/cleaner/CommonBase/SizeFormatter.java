/*
 * Turns a byte count into a short label in binary units, choosing GB, MB, KB or B by the first
 * threshold the value reaches.
 */
package com.melnovio.boost.ai.cleaner.CommonBase;

public class SizeFormatter
{
    public static String formatSize(final long bytes) {
        final long megabyte = 1048576L;
        final long gigabyte = 1073741824L;
        if (bytes >= gigabyte) {
            return String.format("%.1f GB", bytes / (float)gigabyte);
        }
        if (bytes >= megabyte) {
            final float megabytes = bytes / (float)megabyte;
            String format;
            // Above 100 the decimal is dropped: 157286400 bytes is 150 MB and prints "150 MB",
            // while 5242880 prints "5.0 MB".
            if (megabytes > 100.0f) {
                format = "%.0f MB";
            }
            else {
                format = "%.1f MB";
            }
            return String.format(format, megabytes);
        }
        if (bytes >= 1024L) {
            final float kilobytes = bytes / 1024.0f;
            String format;
            if (kilobytes > 100.0f) {
                format = "%.0f KB";
            }
            else {
                format = "%.1f KB";
            }
            return String.format(format, kilobytes);
        }
        // Counts below 1024, negative ones included, print as whole bytes.
        return String.format("%d B", bytes);
    }
}
